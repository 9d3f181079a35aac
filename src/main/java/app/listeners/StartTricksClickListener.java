/*
 * Start-screen maths-tricks tile. It plays a click, animates tricksImage and opens QuescatActivity
 * with pagename "Short" and category "Maths Tricks", then applies the shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.StartActivity;

public class StartTricksClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartTricksClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearTileAnimations();
        activity.tricksImage.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, QuescatActivity.class);
        intent.putExtra("pagename", "Short");
        // The category value here contains a space and is distinct from the "Trick" category sent
        // by the trick tile.
        intent.putExtra("category", "Maths Tricks");
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
