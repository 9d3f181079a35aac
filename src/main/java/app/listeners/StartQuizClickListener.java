/*
 * Start-screen quiz tile. It plays a click, animates quizImage and opens QuescatActivity, then
 * applies the start tiles' shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.StartActivity;

public class StartQuizClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartQuizClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearTileAnimations();
        activity.quizImage.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, QuescatActivity.class);
        // Unlike the "Short" tiles, this one sends pagename "questions" with category "Quiz".
        intent.putExtra("pagename", "questions");
        intent.putExtra("category", "Quiz");
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
