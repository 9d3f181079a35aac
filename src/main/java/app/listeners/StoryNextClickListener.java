/*
 * Next-page handler: on every fourth click of pageClickCount it sets pendingAction to 1 and runs
 * it instead of calling showNext.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

public class StoryNextClickListener implements View.OnClickListener {
   private final StoryActivity activity;

   public StoryNextClickListener(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.pageClickCount++;
      activity.clearButtonAnimations();
      activity.playSound("click.mp3");
      activity.next.startAnimation(activity.clickAnimation);
      // The count is shared with the previous button, so mixed clicks add up to the fourth
      // together.
      if (activity.pageClickCount % 4 == 0) {
         activity.pendingAction = 1;
         activity.runPendingAction();
      } else {
         activity.showNext();
      }
   }
}
