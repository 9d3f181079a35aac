/*
 * Click handler that asks the start activity to open category 2 with the name Fraction
 * Subtraction, passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class FractionSubtractionClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public FractionSubtractionClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 2, "Fraction Subtraction");
   }
}
