package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

/**
 * Dismisses the dialog and finishes the activity before passing it to androidx.core.app.a_2.b_2.a.
 */
public class StartExitListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartExitListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        activity.finish();
        androidx.core.app.a_2.b_2.a(activity);
    }
}
