/*
 * Moves the quiz on once an answer has been picked. If the activity's answered flag is set, the
 * options and question play exit animations and nextQuestion runs later; otherwise only a toast
 * asks for an answer.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.QuestionActivity;

public class QuestionCheckClickListener implements View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionCheckClickListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearHeaderAnimations();
        activity.headerButtonS.startAnimation(activity.fadeInAnimation);
        activity.playSound("click.mp3");
        if (activity.answered) {
            activity.option1Layout.startAnimation(activity.fadeOutAnimation);
            // Options 1 and 3 fade out while 2 and 4 zoom, giving alternating exits.
            activity.option2Layout.startAnimation(activity.zoomAnimation);
            activity.option3Layout.startAnimation(activity.fadeOutAnimation);
            activity.option4Layout.startAnimation(activity.zoomAnimation);
            activity.questionText.startAnimation(activity.bounceAnimation);
            // The 1100 ms delay on the activity's handler gives the animations time to play before
            // nextQuestion changes the screen.
            activity.handler.postDelayed(new Runnable() {
                public void run() {
                    activity.nextQuestion();
                }
            }, 1100L);
        } else {
            Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show();
        }
    }
}
