/*
 * Toggles background music for the question screen by flipping the shared muted flag in
 * BackgroundMusicState, stopping or starting backmusic.mp3 and swapping the toggle icon.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.R;
import com.priririo.maths.activity.QuestionActivity;

import util.BackgroundMusicState;

public class MusicToggleClickListener implements View.OnClickListener {
   private final QuestionActivity activity;

   public MusicToggleClickListener(QuestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.clearHeaderAnimations();
      activity.soundToggleIcon.startAnimation(activity.fadeInAnimation);
      activity.playSound("click.mp3");
      if (!BackgroundMusicState.muted) {
         BackgroundMusicState.muted = true;
         // The icon set is the opposite of the new state: muting shows the music-on drawable,
         // unmuting the music-off one.
         activity.soundToggleIcon.setBackgroundResource(R.drawable.music_on_icon);
         activity.stopMusic();
      } else {
         activity.playMusic("backmusic.mp3");
         BackgroundMusicState.muted = false;
         activity.soundToggleIcon.setBackgroundResource(R.drawable.music_off_icon);
      }
   }
}
