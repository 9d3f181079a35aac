/*
 * Start-screen riddles tile. It plays a click and animates riddlesImage, then opens
 * RiddlesActivity with the shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.RiddlesActivity;
import com.priririo.maths.activity.StartActivity;

public class StartRiddlesClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartRiddlesClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearTileAnimations();
        activity.riddlesImage.startAnimation(activity.clickAnimation);
        // Unlike most start tiles, this intent targets RiddlesActivity and carries no extras.
        Intent intent = new Intent(activity, RiddlesActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
