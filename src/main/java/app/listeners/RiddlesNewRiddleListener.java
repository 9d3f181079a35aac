/*
 * Moves to another riddle from the hint button. It resets the answer box's frame, its text and
 * typedAnswer, shows the input area again and hides the solved area, then calls showNextRiddle.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.RiddlesActivity;

public class RiddlesNewRiddleListener implements View.OnClickListener {
    public final RiddlesActivity activity;

    public RiddlesNewRiddleListener(RiddlesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.resetAnimations(); activity.hintButton.startAnimation(activity.clickAnimation);
        activity.answerInput.setBackgroundResource(R.drawable.best_frame);
        activity.answerInput.setText("");
        activity.typedAnswer = "";
        activity.inputLayout.setVisibility(View.VISIBLE);
        activity.solvedLayout.setVisibility(View.GONE);
        // After the last riddle the first one follows again.
        activity.riddleIndex %= activity.riddles.size();
        activity.showNextRiddle();
    }
}
