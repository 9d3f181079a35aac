package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

/**
 * Zoom-in handler that raises textZoomLevel by one with no upper bound and sets the web view's
 * text zoom to 20 percent per level.
 */
public class StoryZoomInClickListener implements View.OnClickListener {
   private final StoryActivity activity;

   public StoryZoomInClickListener(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.playSound("click.mp3");
      activity.clearButtonAnimations();
      activity.zoomInIcon.startAnimation(activity.clickAnimation);
      activity.textZoomLevel++;
      // For example, level 6 gives a text zoom of 120 percent.
      activity.storyWebView.getSettings().setTextZoom(20 * activity.textZoomLevel);
   }
}
