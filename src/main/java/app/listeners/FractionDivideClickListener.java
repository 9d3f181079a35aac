/*
 * Click handler that asks the start activity to open category 4 with the name Fraction Divide,
 * passing the clicked view along.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class FractionDivideClickListener implements View.OnClickListener {
   private final StartActivity activity;


   public FractionDivideClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openCategory(view, 4, "Fraction Divide");
   }
}
