/*
 * Opens the subtraction topic by handing the clicked view, the title "Subtraction" and the string
 * "subtractionData" to the activity's openTopic.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartSubtractionListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartSubtractionListener(StartActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.openTopic(v, "Subtraction", "subtractionData");
    }
}
