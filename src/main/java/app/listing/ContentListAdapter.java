/*
 * Binds a list of Question rows for one category string to cards. onCreateViewHolder chooses the
 * card layout from the category, and onBindViewHolder chooses the badge, background colours and
 * sizes from the same category and, for some categories, from the topic. Sizes are derived from
 * itemSize through ProportionUtils or plain integer division. Taps go to CategoryItemClickListener
 * and, for PDF rows, to PdfLaunchListener. Both listeners read and write the adapter's public
 * fields clickAnimation, launchIntent, lastClickedView and player, so these act as state shared by
 * all rows.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.maths.R;

import java.util.List;

import app.listeners.ProportionUtils;
import model.Question;

public class ContentListAdapter extends RecyclerView.Adapter {
    /**
     * Compared against fixed strings to pick backgrounds, so it must be non-null whenever the
     * category falls into the second bind branch.
     */
    public String topic;
    /**
     * The player started by the latest playSound call; each call replaces it.
     */
    public MediaPlayer player;
    public Animation clickAnimation;
    /**
     * The intent built by the most recent tap, written here by the click listeners.
     */
    public Intent launchIntent;
    /**
     * The view tapped last; its click animation is cleared before the next tap animates a new
     * view.
     */
    public View lastClickedView;
    /**
     * Base size that badge and icon dimensions are derived from; the results are set directly as
     * LayoutParams sizes.
     */
    public int itemSize;
    public List<Question> allItems;
    /**
     * Page kind that selects the layout, the binding branch and the tap target; it is compared by
     * exact, case-sensitive string.
     */
    public String category;
    public List<Question> items;
    public Context context;

    /**
     * Looks up the card views by id once per card. A lookup returns null when the inflated layout
     * lacks that id, so any later use of that view would throw.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView labelView;
        public TextView badgeView;
        public ImageView iconView;
        public TextView subtitleView;
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.category_name);
            subtitleView = itemView.findViewById(R.id.category_description);
            badgeView = itemView.findViewById(R.id.number);
            iconView = itemView.findViewById(R.id.category_icon);
            LinearLayout linearLayoutCategoryClick = itemView.findViewById(R.id.categoryclick);
            LinearLayout linearLayoutIconClick = itemView.findViewById(R.id.iconclick);
            container = (RelativeLayout) itemView.findViewById(R.id.category_container);
            labelView = itemView.findViewById(R.id.namewithnumber);
        }
    }

    /**
     * The list is kept by reference, so changes to it show at the next bind; the click animation
     * is loaded once here and reused for every tap.
     */
    public ContentListAdapter(Context context, List<Question> items, int size, String category, String topic) {
        this.context = context;
        this.items = items;
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_anim_container);
        this.itemSize = size;
        this.category = category;
        this.allItems = items;
        this.topic = topic;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Question question = (Question) this.items.get(i);
        int no;
        if (this.category.equals("questioncategory")) {
            Context context = this.context;
            // The drawable is looked up by the question's imageName at runtime; getIdentifier
            // returns 0 when no such drawable exists.
            int resId = context.getResources().getIdentifier(question.imageName, "drawable", this.context.getPackageName());
            itemHolder.badgeView.setBackgroundResource(resId);
            // Width and height use the same call, so the badge stays square.
            itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 5, 11, 12);
            itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 5, 11, 12);
            itemHolder.badgeView.requestLayout();
            itemHolder.titleView.setText(question.category);
            itemHolder.subtitleView.setText("Total Items :- " + question.count);
            // Icon side is itemSize / 13 with integer division; for example, 1080 gives 83.
            itemHolder.iconView.getLayoutParams().width = this.itemSize / 13;
            itemHolder.iconView.getLayoutParams().height = this.itemSize / 13;
            itemHolder.iconView.requestLayout();
            // Backgrounds cycle through eight drawables by position, so rows 0 and 8 look the
            // same.
            applyBackgroundCycle8(itemHolder.container, i);
        } else if (this.category.equals("questions") || this.category.equals("NCERT") || this.category.equals("Short") || this.category.equals("shortnotescategory") || this.category.equals("Quizcategory") || this.category.equals("questionsets") || this.category.equals("Fractions") || this.category.equals("Test")) {
            // A background is first chosen from the topic; the category branches below may
            // overwrite it.
            if (this.topic.equals("Shorts")) {
                itemHolder.container.setBackgroundResource(R.drawable.bg9);
            } else if (this.topic.equals("Basic")) {
                itemHolder.container.setBackgroundResource(R.drawable.colour2);
            } else if (this.topic.equals("Maths Tricks")) {
                itemHolder.container.setBackgroundResource(R.drawable.bg11);
            } else if (this.topic.equals("Formula")) {
                itemHolder.container.setBackgroundResource(R.drawable.bg13);
            } else if (this.topic.equals("Symbol")) {
                itemHolder.container.setBackgroundResource(R.drawable.bg14);
            } else if (this.topic.equals("Trick")) {
                itemHolder.container.setBackgroundResource(R.drawable.bg15);
            }
            if (this.category.equals("NCERT")) {
                applyBackgroundCycle7(itemHolder.container, i);
                itemHolder.badgeView.setBackgroundResource(R.drawable.ncertlogo);
                itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.requestLayout();
            } else if (this.category.equals("questions")) {
                applyBackgroundCycle7(itemHolder.container, i);
                itemHolder.badgeView.setBackgroundResource(R.drawable.questionlogo);
                itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.requestLayout();
                // This replaces the per-position colour set just above with cycle entry 5, so
                // every questions row ends up with colour6.
                applyBackgroundCycle8(itemHolder.container, 5);
            } else if (!this.category.equals("Short") || this.topic.equals("Basic")) {
                // Fractions and Test pick a fixed background from the topic; other categories keep
                // the topic background set above.
                if (this.category.equals("Fractions")) {
                    if (this.topic.equals("Fraction Addition")) {
                        // For example, Fraction Addition uses seven-step index 0, which is
                        // colour1.
                        applyBackgroundCycle7(itemHolder.container, 0);
                    } else if (this.topic.equals("Fraction Subtraction")) {
                        applyBackgroundCycle7(itemHolder.container, 2);
                    } else if (this.topic.equals("Fraction Multiplication")) {
                        applyBackgroundCycle7(itemHolder.container, 1);
                    } else if (this.topic.equals("Fraction Divide")) {
                        applyBackgroundCycle7(itemHolder.container, 5);
                    }
                } else if (this.category.equals("Test")) {
                    if (this.topic.equals("Daily Test Addition")) {
                        applyBackgroundCycle8(itemHolder.container, 7);
                    } else if (this.topic.equals("Daily Test Subtraction")) {
                        applyBackgroundCycle8(itemHolder.container, 2);
                    } else if (this.topic.equals("Daily Test Multiplication")) {
                        applyBackgroundCycle8(itemHolder.container, 1);
                    } else if (this.topic.equals("Daily Test Divide")) {
                        applyBackgroundCycle8(itemHolder.container, 5);
                    }
                }
                // The badge shows the 1-based row number, so position 0 shows 1.
                no = i + 1;
                itemHolder.badgeView.setText(String.valueOf(no));
                itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 12, 11, 12);
                itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 12, 11, 12);
                itemHolder.badgeView.requestLayout();
            } else if (this.topic.equals("Maths Tricks")) {
                itemHolder.badgeView.setBackgroundResource(R.drawable.shortlogo);
                applyBackgroundCycle8(itemHolder.container, 4);
                itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.requestLayout();
            } else {
                // For the remaining Short topics, Shorts gets a logo on bg9 (index 0), and any
                // other topic gets a row number with only the topic background.
                if (this.topic.equals("Shorts")) {
                    itemHolder.badgeView.setBackgroundResource(R.drawable.logo10);
                    applyBackgroundCycle8(itemHolder.container, 0);
                } else {
                    itemHolder.badgeView.setText(String.valueOf(i + 1));
                }
                itemHolder.badgeView.getLayoutParams().width = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.getLayoutParams().height = ProportionUtils.proportion(this.itemSize, 8, 11, 12);
                itemHolder.badgeView.requestLayout();
            }
            itemHolder.titleView.setText(question.category);
            // Icons in this branch are smaller than in questioncategory: itemSize / 16 instead of
            // / 13.
            itemHolder.iconView.getLayoutParams().width = this.itemSize / 16;
            itemHolder.iconView.getLayoutParams().height = this.itemSize / 16;
            itemHolder.iconView.requestLayout();
        } else if (this.category.equals("ncertclass") || this.category.equals("NCERTUrl") || this.category.equals("NCERTcategory")) {
            // Disabling the row stops it from handling taps itself; the icon and label keep their
            // own listeners below.
            itemHolder.itemView.setEnabled(false);
            itemHolder.titleView.setText(question.category);
            itemHolder.badgeView.setText(String.valueOf(i + 1));
            // mainId 1 marks a row that gets the download icon; PdfLaunchListener uses the same
            // value to allow opening without a network.
            if (question.mainId.intValue() == 1) {
                itemHolder.iconView.setBackgroundResource(R.drawable.download);
            }
            itemHolder.iconView.getLayoutParams().width = this.itemSize / 11;
            itemHolder.iconView.getLayoutParams().height = this.itemSize / 11;
            itemHolder.iconView.requestLayout();
            itemHolder.labelView.getLayoutParams().width = this.itemSize / 11;
            itemHolder.labelView.getLayoutParams().height = this.itemSize / 11;
            itemHolder.labelView.requestLayout();
            applyBackgroundCycle8(itemHolder.container, i);
            // The icon passes 0 and the label passes 1 as the listener's position, which is sent
            // on as the eyeview extra.
            itemHolder.iconView.setOnClickListener(new PdfLaunchListener(this, question, 0));
            itemHolder.labelView.setOnClickListener(new PdfLaunchListener(this, question, 1));
        }
        // Every branch, and categories that match none, get the same row listener;
        // setIsRecyclable(false) keeps each holder from being reused for another position.
        itemHolder.itemView.setOnClickListener(new CategoryItemClickListener(this, question, i));
        itemHolder.setIsRecyclable(false);
    }

    /**
     * Maps the index modulo 8 to one of eight backgrounds; for example, 13 % 8 = 5 gives colour6.
     * A negative index matches no branch and leaves the background unchanged.
     */
    public void applyBackgroundCycle8(View container, int i) {
        int index = i % 8;
        if (index == 0) {
            container.setBackgroundResource(R.drawable.bg9);
        } else if (index == 1) {
            container.setBackgroundResource(R.drawable.colour2);
        } else if (index == 2) {
            container.setBackgroundResource(R.drawable.colour3);
        } else if (index == 3) {
            container.setBackgroundResource(R.drawable.colour4);
        } else if (index == 4) {
            container.setBackgroundResource(R.drawable.bg11);
        } else if (index == 5) {
            container.setBackgroundResource(R.drawable.colour6);
        } else if (index == 6) {
            container.setBackgroundResource(R.drawable.bg13);
        } else if (index == 7) {
            container.setBackgroundResource(R.drawable.bg14);
        }
    }

    /**
     * Same scheme over seven colour drawables; for example, 9 % 7 = 2 gives colour3.
     */
    public void applyBackgroundCycle7(View container, int i) {
        int index = i % 7;
        if (index == 0) {
            container.setBackgroundResource(R.drawable.colour1);
        } else if (index == 1) {
            container.setBackgroundResource(R.drawable.colour2);
        } else if (index == 2) {
            container.setBackgroundResource(R.drawable.colour3);
        } else if (index == 3) {
            container.setBackgroundResource(R.drawable.colour4);
        } else if (index == 4) {
            container.setBackgroundResource(R.drawable.colour5);
        } else if (index == 5) {
            container.setBackgroundResource(R.drawable.colour6);
        } else if (index == 6) {
            container.setBackgroundResource(R.drawable.colour7);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // category_card is the default, so both the categories matched below and unlisted ones get
        // it; this first inflate is discarded when a branch matches.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card, parent, false);
        if (this.category.equals("questioncategory")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.questioncategory_card, parent, false);
        } else if (this.category.equals("ncertclass") || this.category.equals("shortnotescategory") || this.category.equals("NCERTcategory") || this.category.equals("NCERTUrl")) {
            // shortnotescategory gets the ncertcategory card here, although its rows are bound by
            // the second onBindViewHolder branch.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ncertcategory_card, parent, false);
        } else if (this.category.equals("questions") || this.category.equals("NCERT") || this.category.equals("Short") || this.category.equals("Quizcategory") || this.category.equals("questionsets") || this.category.equals("Fractions") || this.category.equals("Test")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card, parent, false);
        }
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each call creates a new MediaPlayer and replaces the player field. Each player is released
     * by its own completion listener, or in the catch when it fails before playing.
     */
    public void playSound(String soundFile) {
        try {
            this.player = new MediaPlayer();
            AssetFileDescriptor descriptor = this.context.getAssets().openFd(soundFile);
            this.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed here because setDataSource has already taken its offset
            // and length.
            descriptor.close();
            // prepare blocks until the player is ready, so start can follow directly.
            this.player.prepare();
            this.player.setVolume(1.0f, 1.0f);
            this.player.start();
            this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // Releasing on completion frees each player once its sound ends.
                    mp.release();
                }
            });
            this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Frees the player created at the start of this call when opening or preparing the
            // asset fails, for example when the asset name does not exist.
            this.player.release();
        }
    }
}
