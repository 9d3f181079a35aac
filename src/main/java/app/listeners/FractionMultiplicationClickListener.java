/*
 * Click handler that asks the start activity to open category 3 with the name Fraction
 * Multiplication, passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class FractionMultiplicationClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public FractionMultiplicationClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 3, "Fraction Multiplication");
   }
}
