/*
 * Reads the current pager item aloud. After the click feedback it joins the item's category and
 * url fields with a blank line and passes the text to the activity's TextToSpeech.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.priririo.maths.activity.PagerActivity;

public class PagerSpeakListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerSpeakListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.speakerButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // Nothing to read while no page is loaded.
        if (activity.items.isEmpty()) {
            return;
        }

        String s = activity.items.get(activity.position).category + "\n\n" + activity.items.get(activity.position).url;
        // QUEUE_FLUSH drops any speech still playing, so a repeated tap restarts the reading
        // instead of queueing it.
        activity.speech.speak(s, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
