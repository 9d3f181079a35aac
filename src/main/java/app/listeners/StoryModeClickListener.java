package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

/**
 * Sets the story screen's option to 3 (leave) and runs it, showing the interstitial first.
 */
public class StoryModeClickListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryModeClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.storyMode.startAnimation(activity.clickAnimation);
        // The mode must be set before runPendingAction, which reads it.
        activity.pendingAction = 3;
        activity.runPendingAction();
    }
}
