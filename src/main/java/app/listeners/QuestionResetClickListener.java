package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuestionActivity;

import java.util.Collections;

/**
 * Restarts the quiz from zero after the results dialog.
 */
public class QuestionResetClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionResetClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearResultAnimations();
        activity.resultCloseIcon.startAnimation(activity.fadeInAnimation);
        // All four counters are cleared together so the next round's results start fresh.
        activity.correctCount = 0;
        activity.correctAnswers = 0;
        activity.wrongAnswers = 0;
        activity.attemptedCount = 0;
        // The list is shuffled before the next question is shown, so the option listeners score
        // the question that is on screen.
        Collections.shuffle(activity.questions);
        activity.nextQuestion();
        activity.resultDialog.dismiss();
    }
}
