/*
 * Toggles the shared background music flag from the pager screen's sound button. After the click
 * animation and sound, playing music is muted and stopped, and muted music restarts backmusic.mp3
 * and is unmuted. The button shows music_on while muted and music_off while playing.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.PagerActivity;

import util.BackgroundMusicState;

public class PagerMusicToggleListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerMusicToggleListener(PagerActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.soundButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");

        if (!BackgroundMusicState.muted) {
            BackgroundMusicState.muted = true;
            activity.soundButton.setBackgroundResource(R.drawable.music_on);
            activity.stopMusic();
        } else {
            activity.playMusic("backmusic.mp3");
            BackgroundMusicState.muted = false;
            activity.soundButton.setBackgroundResource(R.drawable.music_off);
        }
    }
}
