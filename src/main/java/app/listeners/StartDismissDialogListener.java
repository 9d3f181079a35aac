/*
 * Plays the click sound and then closes the start screen's current dialog, held in
 * activity.dialog, with no animation.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartDismissDialogListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDismissDialogListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
    }
}
