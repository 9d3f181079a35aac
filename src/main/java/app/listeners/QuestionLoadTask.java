/*
 * Loads one page of questions for the question activity: onPreExecute shows a spinner and empties
 * the list, doInBackground fills it from the database using the activity's table, category, main
 * and question ids, and onPostExecute shuffles it, closes the dialog and shows the question at
 * index correctCount.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.priririo.maths.activity.QuestionActivity;

import java.util.Collections;

public class QuestionLoadTask extends AsyncTask<Void, Void, Void> {
   private final QuestionActivity activity;

   public QuestionLoadTask(QuestionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPreExecute() {
      super.onPreExecute();
      activity.progressDialog = new ProgressDialog(activity);
      activity.progressDialog.setMessage("Showing Content");
      activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      activity.progressDialog.show();
      activity.questions.clear();
   }

   @Override
   public Void doInBackground(Void... voids) {
      try {
         // A database failure is swallowed and leaves the list empty, which onPostExecute reports
         // with a toast.
         activity.questions.addAll(activity.mathsDatabase.getQuestionPage(activity.tableName, activity.categoryId, activity.mainId, activity.questionId));
      } catch (Exception e) {

      }
      return null;
   }

   @Override
   public void onPostExecute(Void result) {
      super.onPostExecute(result);
      Collections.shuffle(activity.questions);
      activity.progressDialog.dismiss();
      if (activity.questions.isEmpty()) {
         Toast.makeText(activity, "Nothing to show here", Toast.LENGTH_SHORT).show();
         return;
      }
      activity.questionCount = activity.questions.size();
      activity.showQuestion(activity.correctCount);
      // The counter is one-based: with correctCount 0 and 12 questions it reads 1/12.
      activity.questionCounter.setText(activity.correctCount + 1 + "/" + activity.questionCount);
   }
}
