/*
 * Click handler that has the start activity open the Addition topic, passing the clicked view and
 * a second fixed string to openTopic.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class AdditionDataClickListener implements View.OnClickListener {
   private final StartActivity activity;

   public AdditionDataClickListener(StartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.openTopic(view, "Addition", "addAdditionData");
   }
}
