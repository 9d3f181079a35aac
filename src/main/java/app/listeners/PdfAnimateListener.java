package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PdfActivity;

/**
 * Clears both buttons' animations, plays the click animation on the back button, and then leaves
 * the screen, showing the interstitial first when one is loaded.
 */
public class PdfAnimateListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfAnimateListener(PdfActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.backButton.clearAnimation();
        activity.musicIcon.clearAnimation();
        activity.backButton.startAnimation(activity.animation);
        activity.showAdAndExit();
    }
}
