/*
 * Closes the start screen's current dialog after the click sound and a click animation on
 * feedbackButton, with the animation started just before the dismiss.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartCloseDialogListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartCloseDialogListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.feedbackButton.startAnimation(activity.clickAnimation);
        activity.dialog.dismiss();
    }
}
