/*
 * Click handler that asks the basic activity to open its Example section at level 2, using the
 * topic field as it is at click time.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.BasicActivity;

public class BasicExampleLevelTwoClickListener implements View.OnClickListener {
   private final BasicActivity activity;

   public BasicExampleLevelTwoClickListener(BasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openSection(view, 2, activity.topic, "Example");
   }
}
