/*
 * Toggles background music from the start screen through the static BackgroundMusicState.muted
 * flag, which StoryMusicToggleListener reads and writes too.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.StartActivity;

import util.BackgroundMusicState;

public class StartMusicToggleListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMusicToggleListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearTileAnimations();
        activity.musicImage.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // Muting sets the flag and then stops playback. Unmuting starts backmusic.mp3 before
        // clearing the flag. Each branch swaps musicImage to the mute or audio drawable.
        if (!BackgroundMusicState.muted) {
            BackgroundMusicState.muted = true;
            activity.musicImage.setBackgroundResource(R.drawable.mute);
            activity.stopMusic();
        } else {
            activity.playMusic("backmusic.mp3");
            BackgroundMusicState.muted = false;
            activity.musicImage.setBackgroundResource(R.drawable.audio);
        }
    }
}
