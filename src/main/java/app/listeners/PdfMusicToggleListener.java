/*
 * Toggles the shared background music flag from the PDF screen's music icon. It clears the
 * animations on both header buttons, animates the icon and plays the click sound. It then either
 * mutes and stops the music, or restarts backmusic.mp3 and unmutes. The icon shows music_on while
 * muted and music_off while playing.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.PdfActivity;

import util.BackgroundMusicState;

public class PdfMusicToggleListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfMusicToggleListener(PdfActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.backButton.clearAnimation();
        activity.musicIcon.clearAnimation();
        activity.musicIcon.startAnimation(activity.animation);
        activity.playSound("click.mp3");

        if (!BackgroundMusicState.muted) {
            BackgroundMusicState.muted = true;
            activity.musicIcon.setBackgroundResource(R.drawable.music_on);
            activity.stopMusic();
        } else {
            activity.playMusic("backmusic.mp3");
            BackgroundMusicState.muted = false;
            activity.musicIcon.setBackgroundResource(R.drawable.music_off);
        }
    }
}
