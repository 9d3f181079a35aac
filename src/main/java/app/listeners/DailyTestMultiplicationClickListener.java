/*
 * Click handler that asks the start activity to open category 3 with the name Daily Test
 * Multiplication, passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class DailyTestMultiplicationClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public DailyTestMultiplicationClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 3, "Daily Test Multiplication");
   }
}
