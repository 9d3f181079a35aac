/*
 * Closes the start screen's current dialog, held in activity.dialog, without any sound or
 * animation.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartCancelDialogListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartCancelDialogListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
