package app.listeners;

import android.view.View;

import com.priririo.maths.activity.StoryActivity;

import common.BackgroundMusicState;

/**
 * Same music toggle as on the start screen, sharing one static flag across both screens.
 */
public class StoryMusicToggleListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stopCurrentSound();
        activity.musicButton.startAnimation(activity.buttonAnimation);
        activity.playSound("click.mp3");
        // The flag, not the player, chooses the branch.
        if (!BackgroundMusicState.playing) {
            BackgroundMusicState.playing = true;
            activity.musicButton.setBackgroundResource(2131165382);
            activity.startMusic();
        } else {
            activity.stopMusic("backmusic.mp3");
            BackgroundMusicState.playing = false;
            activity.musicButton.setBackgroundResource(2131165266);
        }
    }
}
