/*
 * Clears the riddle answer from the clear button. After the click feedback, it restores the
 * best_frame background, empties the input field and sets typedAnswer back to an empty string.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.RiddlesActivity;

public class RiddlesResetListener implements View.OnClickListener {
    public final RiddlesActivity activity;

    public RiddlesResetListener(RiddlesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.resetAnimations(); activity.clearButton.startAnimation(activity.clickAnimation);

        activity.answerInput.setBackgroundResource(R.drawable.best_frame);
        activity.answerInput.setText("");
        // typedAnswer is reset together with the field so that the stored answer matches the empty
        // box.
        activity.typedAnswer = "";
    }
}
