package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StartActivity;

import common.BackgroundMusicState;

/**
 * Flips the shared background music flag and swaps the button's image to match.
 */
public class StartMusicToggleListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMusicToggleListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopCurrentSound();
        activity.musicButton.startAnimation(activity.buttonAnimation);
        activity.playSound("click.mp3");
        // The static flag, not the player, decides which branch runs, so it must stay in step with
        // actual playback.
        if (!BackgroundMusicState.playing) {
            BackgroundMusicState.playing = true;
            activity.musicButton.setBackgroundResource(2131165382);
            activity.startMusic();
        } else {
            // Music is stopped before the flag is cleared.
            activity.stopMusic("backmusic.mp3");
            BackgroundMusicState.playing = false;
            activity.musicButton.setBackgroundResource(2131165266);
        }
    }
}
