/*
 * Opens the multiplication topic by handing the clicked view, the title "Multiply" and the string
 * "multiplicationData" to the activity's openTopic.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartMultiplicationListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMultiplicationListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.openTopic(v, "Multiply", "multiplicationData");
    }
}
