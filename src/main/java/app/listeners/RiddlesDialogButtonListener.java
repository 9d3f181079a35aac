/*
 * Closes the riddle hint dialog: the button this listener was made for plays the click animation,
 * and the activity's hintDialog is dismissed.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.priririo.maths.activity.RiddlesActivity;

public class RiddlesDialogButtonListener implements View.OnClickListener {
    public final RiddlesActivity activity;
    /**
     * The button is kept so that the animation runs on the dialog's own button, which is not a
     * field of the activity.
     */
    public final Button button;

    public RiddlesDialogButtonListener(RiddlesActivity activity, Button button) {
        this.activity = activity; this.button = button;
    }

    @Override
    public void onClick(View view) {
        button.startAnimation(activity.clickAnimation); activity.hintDialog.dismiss();
    }
}
