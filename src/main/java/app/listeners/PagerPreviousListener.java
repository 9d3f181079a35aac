/*
 * Moves the pager one page back on the previous button, after stopping speech and playing the
 * click feedback, then updates the counter.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.PagerActivity;

public class PagerPreviousListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerPreviousListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.stopSpeech();
        activity.playSound("click.mp3");
        activity.resetAnimations();
        activity.previousPageButton.startAnimation(activity.clickAnimation);

        activity.position--;
        // Stops at the first page: from position 0 the decrement gives -1, which is reset to 0, so
        // the counter reads "1/n".
        if (activity.position < 0) activity.position = 0;

        activity.counterText.setText(activity.position + 1 + "/" + activity.items.size());
        activity.pager.setCurrentItem(activity.position);
    }
}
