/*
 * Moves the quiz to its next question once an answer is chosen: the four option rows play
 * alternating out animations, the question text fades, and nextQuestion runs 1100 ms later on the
 * activity's handler.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.QuizActivity;

public class QuizSubmitClickListener implements View.OnClickListener {
   private final QuizActivity activity;

   public QuizSubmitClickListener(QuizActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.resetAnimations();
      activity.quitButton.startAnimation(activity.bounceAnimation);
      activity.playSound("click.mp3");
      if (activity.answered) {
         activity.optionOneLayout.startAnimation(activity.optionOutAnimation);
         activity.optionTwoLayout.startAnimation(activity.optionOutAnimationRight);
         activity.optionThreeLayout.startAnimation(activity.optionOutAnimation);
         activity.optionFourLayout.startAnimation(activity.optionOutAnimationRight);
         activity.questionText.startAnimation(activity.fadeAnimation);
         // The delay lets the out animations finish before the next question replaces the views.
         activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               activity.nextQuestion();
            }
         }, 1100L);
      } else {
         Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show();
      }
   }
}
