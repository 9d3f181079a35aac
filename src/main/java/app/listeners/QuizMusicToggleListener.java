package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.QuizActivity;

import util.BackgroundMusicState;

/**
 * Toggles the shared background-music mute flag. The button shows music_on while muted and
 * music_off while playing.
 */
public class QuizMusicToggleListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizMusicToggleListener(QuizActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.backButton.startAnimation(activity.bounceAnimation);
        activity.playSound("click.mp3");

        if (!BackgroundMusicState.muted) {
            BackgroundMusicState.muted = true;
            activity.backButton.setBackgroundResource(R.drawable.music_on);
            activity.stopMusic();
        } else {
            // Music is restarted before the flag is cleared.
            activity.playMusic("backmusic.mp3");
            BackgroundMusicState.muted = false;
            activity.backButton.setBackgroundResource(R.drawable.music_off);
        }
    }
}
