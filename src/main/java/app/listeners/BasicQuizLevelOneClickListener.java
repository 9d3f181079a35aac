/*
 * Click handler that asks the basic activity to open its Quiz section at level 1, using the topic
 * field as it is at click time.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.BasicActivity;

public class BasicQuizLevelOneClickListener implements View.OnClickListener {
   private final BasicActivity activity;

   public BasicQuizLevelOneClickListener(BasicActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openSection(view, 1, activity.topic, "Quiz");
   }
}
