package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PdfActivity;

/**
 * Clears both buttons' animations, plays the click animation on the action button, and then runs
 * the activity's action.
 */
public class PdfAnimateListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfAnimateListener(PdfActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.backButton.clearAnimation();
        activity.actionButton.clearAnimation();
        activity.backButton.startAnimation(activity.animation);
        activity.showAdAndExit();
    }
}
