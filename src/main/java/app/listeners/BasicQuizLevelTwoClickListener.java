/*
 * Click handler that asks the basic activity to open its Quiz section at level 2, using the topic
 * field as it is at click time.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.BasicActivity;

public class BasicQuizLevelTwoClickListener implements View.OnClickListener {
   private final BasicActivity activity;

   public BasicQuizLevelTwoClickListener(BasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openSection(view, 2, activity.topic, "Quiz");
   }
}
