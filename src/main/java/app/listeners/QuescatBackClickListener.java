/*
 * Back button of the category screen: animates the button, plays a click, finishes the activity
 * and swaps in a custom exit transition.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuescatActivity;

public class QuescatBackClickListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatBackClickListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backButton.startAnimation(activity.animation);
        activity.playSound("click.mp3");
        activity.finish();
        // overridePendingTransition must come right after finish to replace the default close
        // animation.
        activity.overridePendingTransition(2130771997, 2130772001);
    }
}
