/*
 * Opens the division topic by handing the clicked view, the title "Divide" and the string
 * "divisionData" to the activity's openTopic.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartDivisionListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDivisionListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.openTopic(v, "Divide", "divisionData");
    }
}
