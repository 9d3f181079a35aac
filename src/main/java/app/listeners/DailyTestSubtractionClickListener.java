/*
 * Click handler that asks the start activity to open category 2 with the name Daily Test
 * Subtraction, passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class DailyTestSubtractionClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public DailyTestSubtractionClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 2, "Daily Test Subtraction");
   }
}
