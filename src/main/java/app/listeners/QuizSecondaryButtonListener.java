package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuizActivity;

/**
 * Plays the click animation on the quiz's secondary button, then hands the click to the activity.
 */
public class QuizSecondaryButtonListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizSecondaryButtonListener(QuizActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.resetAnimations();
        activity.nextImage.startAnimation(activity.bounceAnimation);
        activity.exitQuiz();
    }
}
