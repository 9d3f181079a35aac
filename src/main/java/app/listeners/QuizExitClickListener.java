/*
 * Quit handler that plays the click sound, restarts the bounce on the home image and finishes the
 * quiz activity.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuizActivity;

public class QuizExitClickListener implements View.OnClickListener {
   private final QuizActivity activity;

   public QuizExitClickListener(QuizActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.playSound("click.mp3");
      activity.clearHeaderAnimations();
      activity.homeImage.startAnimation(activity.bounceAnimation);
      activity.finish();
   }
}
