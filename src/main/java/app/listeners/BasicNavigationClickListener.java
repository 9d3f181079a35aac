/*
 * Back-button handler that first clears the activity's running animations, then plays the fade on
 * the back button and asks the activity to go back.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.BasicActivity;

public class BasicNavigationClickListener implements View.OnClickListener {
   private final BasicActivity activity;

   public BasicNavigationClickListener(BasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.clearAnimations();
      activity.backButton.startAnimation(activity.fadeAnimation);
      activity.goBack();
   }
}
