/*
 * Leaves the riddles screen from the skip button. It clears animations, plays the click animation,
 * finishes the activity and replaces the exit transition with zoomin and abc_popup_exit.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.RiddlesActivity;

public class RiddlesExitListener implements View.OnClickListener {
    public final RiddlesActivity activity;

    public RiddlesExitListener(RiddlesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.resetAnimations(); activity.skipButton.startAnimation(activity.clickAnimation);
        activity.finish();
        // The transition has to be set right after finish for it to apply to this exit.
        activity.overridePendingTransition(R.anim.zoomin, R.anim.abc_popup_exit);
    }
}
