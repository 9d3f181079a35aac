/*
 * Sets the pager's TextToSpeech language once the engine reports it has started. For any status
 * other than ERROR it asks for language "eng" with region "IN".
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.priririo.maths.activity.PagerActivity;

import java.util.Locale;

public class PagerTtsInitListener implements TextToSpeech.OnInitListener {
    public final PagerActivity activity;

    public PagerTtsInitListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onInit(int status) {
        if (status!= TextToSpeech.ERROR) activity.speech.setLanguage(new Locale("eng", "IN"));
    }
}
