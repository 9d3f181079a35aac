/*
 * Handles the pager screen's return button: it clears running animations, plays the click
 * animation on the return button and then calls the activity's goBack.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PagerActivity;

public class PagerSecondaryButtonListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerSecondaryButtonListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.returnButton.startAnimation(activity.clickAnimation);
        activity.goBack();
    }
}
