/*
 * Shares the question answered last in the quiz as plain text through the system chooser. It plays
 * the click feedback on the menu button. Once answered is set, it builds a message from the
 * question at answeredIndex, the text of its correct answer and a download line. Before any
 * answer, it only shows a toast asking for one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.QuizActivity;

public class QuizShareAnswerListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizShareAnswerListener(QuizActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.resetAnimations();
        activity.menuButton.startAnimation(activity.bounceAnimation);

        if (activity.answered) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Literal backslash-n sequences stored in the question text become line breaks here.
            String s = "Question:- " + activity.questions.get(activity.answeredIndex).question.replace("\\n", "\n");
            s += "\nAnswer:- ";
            String c = activity.questions.get(activity.answeredIndex).answer;
            // The answer key "a" to "d" picks the matching option text; an answer stored as the
            // option text itself is shared as it is.
            switch (c) {
                case "a":
                    c = activity.questions.get(activity.answeredIndex).optionA;
                    break;
                case "b":
                    c = activity.questions.get(activity.answeredIndex).optionB;
                    break;
                case "c":
                    c = activity.questions.get(activity.answeredIndex).optionC;
                    break;
                case "d":
                    c = activity.questions.get(activity.answeredIndex).optionD;
                    break;
                default:
                    break;
            }
            // For example, question "2+2" with answer "b" and optionB "4" produces "Question:-
            // 2+2", a line break, "Answer:- 4", and then the download line.
            s += c + "\n\n Check your " + "Maths Notes" +
                " Skills Now, " + "Click to Download this app " + "https://links.example/answer";
            share.putExtra(Intent.EXTRA_TEXT, s);

            // The chooser asks each time which app should receive the text, instead of using a
            // saved default.
            activity.startActivity(Intent.createChooser(share, "Share App"));
        } else { Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show(); }
    }
}
