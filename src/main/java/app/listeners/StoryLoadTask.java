/*
 * Loads the story pages for the activity's topic in the background, then on the UI thread closes
 * the progress dialog, loads the page at pageNumber and only then wires the next, previous and
 * zoom buttons.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.Toast;

import com.priririo.maths.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, Void, Void> {
   private final StoryActivity activity;

   public StoryLoadTask(StoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public Void doInBackground(Void... voids) {
      activity.storypages.clear();
      // A failed load is swallowed and leaves the list empty, which onPostExecute reports.
      try {
         activity.storypages.addAll(activity.mathsDatabase.getAssetsByType(activity.topic));
      } catch (Exception e) {

      }
      return null;
   }

   @Override
   public void onPostExecute(Void v) {
      activity.progDailog.dismiss();
      super.onPostExecute(v);
      if (activity.storypages.isEmpty()) {
         Toast.makeText(activity, "Nothing to show here", Toast.LENGTH_SHORT).show();
         return;
      }
      // Shorts and Basic pages load their URL through loadShortHtml; every other topic goes
      // through loadTextAsset.
      if (activity.topic.equals("Shorts") || activity.topic.equals("Basic")) {
         activity.loadShortHtml(activity.storypages.get(activity.pageNumber).url);
      } else {
         activity.loadTextAsset(activity.storypages.get(activity.pageNumber).url);
      }

      // Listeners are attached only after content loads, so an empty result leaves the buttons
      // without these handlers.
      activity.next.setOnClickListener(new StoryNextClickListener(activity));
      activity.prev.setOnClickListener(new StoryOptionClickListener(activity));
      activity.zoomInIcon.setOnClickListener(new StoryZoomInClickListener(activity));
      activity.zoomOutIcon.setOnClickListener(new StoryZoomOutClickListener(activity));
   }
}
