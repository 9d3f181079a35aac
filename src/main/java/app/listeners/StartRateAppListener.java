/*
 * Opens the app's store listing from the start screen's rating dialog, after playing the click
 * sound and closing the dialog. Both intents are started through the supplied context rather than
 * the activity.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priririo.maths.activity.StartActivity;

public class StartRateAppListener implements View.OnClickListener {
    public final StartActivity activity;
    /**
     * The listing is opened on this context; the activity is used only for the click sound and for
     * closing the dialog.
     */
    public final Context context;

    public StartRateAppListener(StartActivity activity, Context context) {
        this.activity = activity; this.context = context;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        // Without a store app the market link has no handler, so the store's web page opens instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=com.priririo.maths")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("http://play.google.com/store/apps/details?id=com.priririo.maths")));
        }
    }
}
