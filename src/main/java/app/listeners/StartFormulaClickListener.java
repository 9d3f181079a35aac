/*
 * Start-screen tile for formulas. It plays a click, animates formulaImage and opens
 * QuescatActivity with pagename "Short" and category "Formula", then applies the start tiles'
 * shared enter transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.StartActivity;

public class StartFormulaClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartFormulaClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearTileAnimations();
        activity.formulaImage.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, QuescatActivity.class);
        // The shared pagename "Short" leaves "Formula" in category as the only value that marks
        // this choice.
        intent.putExtra("pagename", "Short");
        intent.putExtra("category", "Formula");
        activity.startActivity(intent);
        activity.overridePendingTransition(2130771998, 2130772000);
    }
}
