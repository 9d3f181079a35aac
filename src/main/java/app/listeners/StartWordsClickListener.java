/*
 * Start-screen words tile. It plays a click and animates wordsImage, then opens PagerActivity with
 * pagename "Words" and the shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.PagerActivity;
import com.priririo.maths.activity.StartActivity;

public class StartWordsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartWordsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearTileAnimations();
        activity.wordsImage.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, PagerActivity.class);
        // Only pagename is sent here; unlike the QuescatActivity tiles, there is no category
        // extra.
        intent.putExtra("pagename", "Words");
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
