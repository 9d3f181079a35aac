package app.listeners;

import android.os.AsyncTask;

import com.priririo.maths.activity.StoryActivity;

/**
 * Loads stories for the category, then shows the current one and wires up the paging and zoom
 * buttons.
 */
public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
   private final StoryActivity activity;

   public StoryLoadTask(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public Void doInBackground(Void... voids) {
      activity.stories.clear();
      // A failed load is swallowed; an empty list then makes the get after loading throw.
      try {
         activity.stories.addAll(activity.dbHelper.getStories(activity.category));
      } catch (Exception e) {

      }
      return null;
   }

   @Override
   public void onPostExecute(Void v) {
      activity.progressDialog.dismiss();
      super.onPostExecute(v);
      // "Shorts" content uses its own display path.
      if (activity.category.equals("Shorts")) {
         activity.showShortContent(activity.stories.get(activity.currentIndex).content);
      } else {
         activity.showStoryContent(activity.stories.get(activity.currentIndex).content);
      }

      // Buttons are wired only after content exists, so they cannot page an empty list.
      activity.nextButton.setOnClickListener(new StoryNextClickListener(activity));
      activity.previousButton.setOnClickListener(new StoryOptionClickListener(activity));
      activity.zoomInButton.setOnClickListener(new StoryZoomInClickListener(activity));
      activity.zoomOutButton.setOnClickListener(new StoryZoomOutClickListener(activity));
   }
}
