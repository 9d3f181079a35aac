/*
 * Binds a list of Question rows to ViewPager2 pages, one page per row: onCreateViewHolder inflates
 * pager_item and keeps its two text views in a PageHolder, and onBindViewHolder fills them from
 * the row at that position.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.maths.R;

import java.util.List;

import model.Question;

/**
 * ViewPager2 pages of PagerActivity: each shows an item's title (category) and text (url).
 */
public class QuestionPagerAdapter extends RecyclerView.Adapter<QuestionPagerAdapter.PageHolder> {
    public final Context context;
    public final List<Question> items;

    public QuestionPagerAdapter(Context context, List<Question> items, int width, String mode) {
        this.context = context;
        this.items = items;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;

        public PageHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.pagetitle);
            descriptionView = itemView.findViewById(R.id.pagedescription);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page to the pager itself.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // position indexes items directly, so the list must not change size without the adapter
        // being told.
        holder.titleView.setText(items.get(position).category);
        holder.descriptionView.setText(items.get(position).url);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
