/*
 * Shows the current riddle's hint in a dialog when the delete button is clicked. Each click builds
 * a new Dialog from riddles_custom_dialog and stores it in activity.hintDialog, where
 * RiddlesDialogButtonListener later dismisses it. The dialog's text is filled from the activity's
 * hintText, and its button gets a listener that closes it.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priririo.maths.R;
import com.priririo.maths.activity.RiddlesActivity;

public class RiddlesHintDialogListener implements View.OnClickListener {
    public final RiddlesActivity activity;

    public RiddlesHintDialogListener(RiddlesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.resetAnimations(); activity.deleteButton.startAnimation(activity.clickAnimation);
        activity.hintDialog = new Dialog(activity);
        activity.hintDialog.setContentView(R.layout.riddles_custom_dialog);
        TextView hint_text = activity.hintDialog.findViewById(R.id.hintText);
        Button button = activity.hintDialog.findViewById(R.id.riddlesDialogButton);
        hint_text.setText(activity.hintText);
        button.setOnClickListener(new RiddlesDialogButtonListener(activity, button));
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        activity.hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.hintDialog.show();
    }
}
