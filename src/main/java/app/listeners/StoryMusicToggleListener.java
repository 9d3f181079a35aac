/*
 * Toggles background music from the story screen through the static BackgroundMusicState.muted
 * flag, which the start screen's toggle also reads and writes.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.StoryActivity;

import util.BackgroundMusicState;

public class StoryMusicToggleListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearButtonAnimations();
        activity.musicToggle.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // Muting sets the flag and then stops playback. Unmuting starts backmusic.mp3 before
        // clearing the flag. Each branch swaps the musicToggle drawable between mute and audio to
        // match the new state.
        if (!BackgroundMusicState.muted) {
            BackgroundMusicState.muted = true;
            activity.musicToggle.setBackgroundResource(R.drawable.mute);
            activity.stopMusic();
        } else {
            activity.playMusic("backmusic.mp3");
            BackgroundMusicState.muted = false;
            activity.musicToggle.setBackgroundResource(R.drawable.audio);
        }
    }
}
