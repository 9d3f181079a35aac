/*
 * Handles a tap on one list row: it plays a click sound, moves the click animation to the tapped
 * view, then picks a target screen from the adapter's category and starts it with extras taken
 * from the row's Question. The tapped view is stored back into the adapter so that the next tap,
 * from this listener or the PDF listener, can clear its animation. The slide transition is applied
 * last, which needs the adapter's context to be an Activity.
 */
package app.listing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.QuestionActivity;
import com.priririo.maths.activity.QuizActivity;
import com.priririo.maths.activity.StoryActivity;

import model.Question;

public class CategoryItemClickListener implements View.OnClickListener {
    /**
     * Shared adapter; this listener overwrites its launchIntent and lastClickedView fields on
     * every tap.
     */
    public final ContentListAdapter adapter;
    public final Question item;
    public final int position;

    public CategoryItemClickListener(ContentListAdapter adapter, Question item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.playSound("click.mp3");
        // Only the previously tapped view has its animation stopped; on the first tap there is
        // none to stop.
        if (this.adapter.lastClickedView != null) {
            this.adapter.lastClickedView.clearAnimation();
        }
        v.startAnimation(this.adapter.clickAnimation);
        // List pages of these four categories all open QuescatActivity; three of them request a
        // page of question sets, while questioncategory requests questions.
        if (this.adapter.category.equals("questioncategory") || this.adapter.category.equals("Quizcategory") || this.adapter.category.equals("Fractions") || this.adapter.category.equals("Test")) {
            this.adapter.launchIntent = new Intent(this.adapter.context, QuescatActivity.class);
            this.adapter.launchIntent.putExtra("category", this.item.category);
            this.adapter.launchIntent.putExtra("Id", this.item.id);
            this.adapter.launchIntent.putExtra("count", this.item.count);
            if (this.adapter.category.equals("Quizcategory") || this.adapter.category.equals("Fractions") || this.adapter.category.equals("Test")) {
                this.adapter.launchIntent.putExtra("pagename", "questionsets");
                this.adapter.launchIntent.putExtra("Table", this.item.topic);
                this.adapter.launchIntent.putExtra("categoryid", this.item.categoryId);
                this.adapter.launchIntent.putExtra("mainid", this.item.mainId);
            } else {
                // For questioncategory the row's own id, not item.categoryId, is sent as
                // categoryid.
                this.adapter.launchIntent.putExtra("pagename", "questions");
                this.adapter.launchIntent.putExtra("categoryid", this.item.id);
            }
            this.adapter.context.startActivity(this.adapter.launchIntent);
        } else if (this.adapter.category.equals("questionsets")) {
            // Rows in questionsets open QuestionActivity with Id, Table, categoryid and mainid
            // taken from the row.
            this.adapter.launchIntent = new Intent(this.adapter.context, QuestionActivity.class);
            this.adapter.launchIntent.putExtra("Id", this.item.id);
            this.adapter.launchIntent.putExtra("Table", this.item.topic);
            this.adapter.launchIntent.putExtra("categoryid", this.item.categoryId);
            this.adapter.launchIntent.putExtra("mainid", this.item.mainId);
            this.adapter.context.startActivity(this.adapter.launchIntent);
        } else if (this.adapter.category.equals("questions")) {
            // Rows in questions open QuizActivity with only the row id and its category id.
            this.adapter.launchIntent = new Intent(this.adapter.context, QuizActivity.class);
            this.adapter.launchIntent.putExtra("Id", this.item.id);
            this.adapter.launchIntent.putExtra("categoryid", this.item.categoryId);
            this.adapter.context.startActivity(this.adapter.launchIntent);
        } else if (!this.adapter.category.equals("Mock") && !this.adapter.category.equals("shortnotescategory")) {
            // These categories open QuescatActivity with the row's subject and category; the
            // pagename chosen below names the next level. For example, a tap in the NCERT list
            // asks for NCERTcategory, and a tap on that page asks for NCERTUrl.
            if (this.adapter.category.equals("shortnotes") || this.adapter.category.equals("questionsets") || this.adapter.category.equals("NCERT") || this.adapter.category.equals("English") || this.adapter.category.equals("Hindi") || this.adapter.category.equals("NCERTcategory")) {
                this.adapter.launchIntent = new Intent(this.adapter.context, QuescatActivity.class);
                if (this.adapter.category.equals("English") || this.adapter.category.equals("Hindi")) {
                    this.adapter.launchIntent.putExtra("pagename", "htmlcategory");
                } else if (this.adapter.category.equals("NCERT")) {
                    this.adapter.launchIntent.putExtra("pagename", "NCERTcategory");
                } else if (this.adapter.category.equals("NCERTcategory")) {
                    this.adapter.launchIntent.putExtra("pagename", "NCERTUrl");
                } else {
                    this.adapter.launchIntent.putExtra("pagename", "shortnotescategory");
                }
                this.adapter.launchIntent.putExtra("subjects", this.item.subject);
                this.adapter.launchIntent.putExtra("category", this.item.category);
                this.adapter.context.startActivity(this.adapter.launchIntent);
            } else if (this.adapter.category.equals("htmlcategory") || this.adapter.category.equals("Short")) {
                // StoryActivity gets item.topic as "topic", item.url as "description" and the row
                // position. The item name is sent both as "pagename" and as "categoryname".
                this.adapter.launchIntent = new Intent(this.adapter.context, StoryActivity.class);
                this.adapter.launchIntent.putExtra("pagename", this.item.category);
                this.adapter.launchIntent.putExtra("topic", this.item.topic);
                this.adapter.launchIntent.putExtra("categoryname", this.item.category);
                this.adapter.launchIntent.putExtra("description", this.item.url);
                this.adapter.launchIntent.putExtra("position", this.position);
                this.adapter.context.startActivity(this.adapter.launchIntent);
            }
        } else {
            // Mock and shortnotescategory both open the mock category page, passing the row's
            // subject and category.
            this.adapter.launchIntent = new Intent(this.adapter.context, QuescatActivity.class);
            this.adapter.launchIntent.putExtra("pagename", "Mockcategory");
            this.adapter.launchIntent.putExtra("subjects", this.item.subject);
            this.adapter.launchIntent.putExtra("category", this.item.category);
            this.adapter.context.startActivity(this.adapter.launchIntent);
        }
        // This is recorded even when no activity was started, as for a category that matches no
        // branch; the sound and animation have already run in that case too, and the transition
        // after it still needs an Activity context.
        this.adapter.lastClickedView = v;
        ((Activity) this.adapter.context).overridePendingTransition(R.anim.sliding_next_anim_in, R.anim.sliding_next_anim_out);
    }
}
