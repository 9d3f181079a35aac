/*
 * Shares the current question and its correct answer as plain text through a chooser, but only
 * when the activity's answered flag is set; otherwise a toast asks the user to pick an answer
 * first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.priririo.maths.activity.QuestionActivity;

public class QuestionShareAnswerClickListener implements View.OnClickListener {
   private final QuestionActivity activity;

   public QuestionShareAnswerClickListener(QuestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.playSound("click.mp3");
      activity.clearHeaderAnimations();
      activity.headerButtonS2.startAnimation(activity.fadeInAnimation);
      // Guarding on answered keeps the correct answer from being shared before the user has chosen
      // one.
      if (activity.answered) {
         Intent intent = new Intent(Intent.ACTION_SEND);
         intent.setType("text/plain");
         String str = "Question:- " + activity.questions.get(activity.currentIndex).question;
         // Escaped line breaks in the stored question text become line breaks of the plain text.
         str = str.replace("\\n", "\n");
         String correctOption;
         int i;
         // Letters a to d map to indices 0 to 3 and anything else to -1; an answer of b gives 1
         // and so optionB. Matching is case-sensitive, so an upper-case A falls to the default.
         switch (activity.questions.get(activity.currentIndex).answer) {
            case "a":
               i = 0;
               break;
            case "b":
               i = 1;
               break;
            case "c":
               i = 2;
               break;
            case "d":
               i = 3;
               break;
            default:
               i = -1;
         }
         switch (i) {
            case 0:
               correctOption = activity.questions.get(activity.currentIndex).optionA;
               break;
            case 1:
               correctOption = activity.questions.get(activity.currentIndex).optionB;
               break;
            case 2:
               correctOption = activity.questions.get(activity.currentIndex).optionC;
               break;
            case 3:
               correctOption = activity.questions.get(activity.currentIndex).optionD;
               break;
            // An answer stored as the option text itself is shared as it is.
            default:
               correctOption = activity.questions.get(activity.currentIndex).answer;
               break;
         }
         // The shared text is the question, then Answer:- with the chosen option text, then a
         // fixed promotion line ending in the app link.
         intent.putExtra(Intent.EXTRA_TEXT, str + "\nAnswer:- " + correctOption + "" + "\n\n Check your " + "Maths Notes" + " Skills Now, Click to Download this app " + "https://share.example/app2");
         activity.startActivity(Intent.createChooser(intent, "Share App"));
      } else {
         Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show();
      }
   }
}
