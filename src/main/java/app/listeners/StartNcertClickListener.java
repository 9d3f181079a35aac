/*
 * Start-screen NCERT tile. It animates ncertImage, plays a click and opens QuescatActivity, then
 * applies the start tiles' shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.StartActivity;

public class StartNcertClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartNcertClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearTileAnimations();
        activity.ncertImage.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        Intent intent = new Intent(activity, QuescatActivity.class);
        // This is the only start tile that sends "NCERT" as both pagename and category instead of
        // the shared "Short".
        intent.putExtra("pagename", "NCERT");
        intent.putExtra("category", "NCERT");
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
