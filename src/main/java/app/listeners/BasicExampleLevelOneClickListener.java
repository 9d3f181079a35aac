/*
 * Click handler that asks the basic activity to open its Example section at level 1, using the
 * topic field as it is at click time.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.BasicActivity;

public class BasicExampleLevelOneClickListener implements View.OnClickListener {
   private final BasicActivity activity;

   public BasicExampleLevelOneClickListener(BasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openSection(view, 1, activity.topic, "Example");
   }
}
