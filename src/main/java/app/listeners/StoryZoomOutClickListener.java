/*
 * Zoom-out handler that lowers textZoomLevel by one, never below 4, and sets the web view's text
 * zoom to 20 percent per level.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

public class StoryZoomOutClickListener implements View.OnClickListener {
   private final StoryActivity activity;

   public StoryZoomOutClickListener(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.playSound("click.mp3");
      activity.clearButtonAnimations();
      activity.textZoomLevel--;
      // The clamp keeps the text zoom at 80 percent or more; a click at level 4 stays at 80.
      if (activity.textZoomLevel <= 4) {
         activity.textZoomLevel = 4;
      }
      activity.storyWebView.getSettings().setTextZoom(20 * activity.textZoomLevel);
      activity.zoomOutIcon.startAnimation(activity.clickAnimation);
   }
}
