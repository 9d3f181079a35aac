/*
 * Records the choice to stop showing the start dialog. After the click sound, it stores true under
 * "dontshowagain" through the editor, if one was supplied, and then dismisses the dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartDontShowAgainListener implements View.OnClickListener {
    public final StartActivity activity;
    public final SharedPreferences.Editor editor;

    public StartDontShowAgainListener(StartActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity; this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        if (editor!= null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is saved before the dialog closes.
            editor.commit();
        }
        activity.dialog.dismiss();
    }
}
