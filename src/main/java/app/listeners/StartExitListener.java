package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.priririo.maths.activity.StartActivity;

/**
 * Dismisses the dialog and finishes the activity and every activity below it in the task.
 */
public class StartExitListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartExitListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        activity.finish();
        ActivityCompat.finishAffinity(activity);
    }
}
