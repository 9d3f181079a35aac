package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.priririo.maths.activity.PagerActivity;

/**
 * Reads the current page's title and description aloud.
 */
public class PagerSpeakListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerSpeakListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.speakButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");

        String s = activity.items.get(activity.position).title + "\n\n" + activity.items.get(activity.position).description;
        // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the reading.
        activity.textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
