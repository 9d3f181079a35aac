/*
 * Previous-page handler: on every fourth click of the shared pageClickCount it sets pendingAction
 * to 2 and runs it; other clicks call showPrevious.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

public class StoryOptionClickListener implements View.OnClickListener {
   private final StoryActivity activity;

   public StoryOptionClickListener(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Next clicks raise the same count, e.g. three next clicks and then this one make 4 and
      // defer.
      activity.pageClickCount++;
      activity.clearButtonAnimations();
      activity.playSound("click.mp3");
      activity.prev.startAnimation(activity.clickAnimation);
      if (activity.pageClickCount % 4 == 0) {
         activity.pendingAction = 2;
         activity.runPendingAction();
      } else {
         activity.showPrevious();
      }
   }
}
