/*
 * Exit handler for the quiz results: plays a click, clears the result animations, fades in the
 * retry icon and finishes the quiz activity.
 */
package app.listeners;

import android.view.View;

import com.priririo.maths.activity.QuestionActivity;

public class QuestionExitClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionExitClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.clearResultAnimations();
        activity.resultRetryIcon.startAnimation(activity.fadeInAnimation);
        activity.finish();
    }
}
