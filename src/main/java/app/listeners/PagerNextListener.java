/*
 * Moves the pager one page forward on the next button, after stopping speech and playing the click
 * feedback.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PagerActivity;

public class PagerNextListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerNextListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.stopSpeech();
        activity.playSound("click.mp3");
        activity.resetAnimations();
        activity.nextPageButton.startAnimation(activity.clickAnimation);
        activity.position++;

        // Clamps to the last page: with 5 items, position 4 becomes 5 and is set back to 4. With
        // no items the position becomes -1.
        if (activity.position >= activity.items.size()) activity.position = activity.items.size() - 1;
        // The counter is one-based, so position 4 of 5 shows "5/5".
        activity.counterText.setText(activity.position + 1 + "/" + activity.items.size());
        activity.pager.setCurrentItem(activity.position);
    }
}
