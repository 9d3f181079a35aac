/*
 * Header click handler that restarts the fade on the sound icon after clearing header animations,
 * then asks the activity to exit the quiz.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuestionActivity;

public class QuestionNextClickListener implements View.OnClickListener {
   private final QuestionActivity activity;

   public QuestionNextClickListener(QuestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.clearHeaderAnimations();
      activity.soundIcon.startAnimation(activity.fadeInAnimation);
      activity.exitQuiz();
   }
}
