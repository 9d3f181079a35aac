package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuizActivity;

import java.util.Collections;

/**
 * Resets all score counters and starts the quiz again.
 */
public class QuizRestartClickListener implements View.OnClickListener {
   private final QuizActivity activity;

   public QuizRestartClickListener(QuizActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.playSound("click.mp3");
      activity.clearHeaderAnimations();
      activity.shareButton.startAnimation(activity.bounceAnimation);
      activity.currentIndex = 0;
      activity.correctCount = 0;
      activity.wrongCount = 0;
      activity.attemptedCount = 0;
      // The list is shuffled before the next question is shown, so the answer is checked
      // against the question on screen.
      Collections.shuffle(activity.questions);
      activity.nextQuestion();
      activity.resultDialog.dismiss();
   }
}
