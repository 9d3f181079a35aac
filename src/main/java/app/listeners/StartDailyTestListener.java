/*
 * Opens the daily test category by passing the clicked view, the number 4 and the label "Daily
 * Test Divide" to the activity's openCategory.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartDailyTestListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDailyTestListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.openCategory(v, 4, "Daily Test Divide"); }
}
