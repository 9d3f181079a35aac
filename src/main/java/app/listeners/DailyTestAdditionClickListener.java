/*
 * Click handler that asks the start activity to open category 1 with the name Daily Test Addition,
 * passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class DailyTestAdditionClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public DailyTestAdditionClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 1, "Daily Test Addition");
   }
}
