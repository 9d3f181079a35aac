/*
 * Loads the questions for one quiz in the background and then starts the quiz. onPreExecute shows
 * a spinner and empties allQuestions, and doInBackground adds every question from the database.
 * onPostExecute copies the block of up to 20 questions that belongs to quizId into questions,
 * shuffles them, and shows the question at currentIndex with its counter.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.priririo.maths.activity.QuizActivity;

import java.util.Collections;

import model.Question;

public class QuizLoadTask extends AsyncTask<Void, Void, String> {
    public final QuizActivity activity;

    public QuizLoadTask(QuizActivity activity) { this.activity = activity; }

    @Override
    public String doInBackground(Void... params) {
        try {
            // Exceptions are dropped, so a failed read leaves allQuestions empty and the "Nothing
            // to show here" toast appears.
            activity.allQuestions.addAll(activity.mathsDatabase.getQuestions());
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onPostExecute(String value) {
        super.onPostExecute(value); activity.questions.clear();
        // Quiz n covers indexes n*20 to n*20+19, and the end is cut to the list size. For example,
        // quizId 2 with 50 questions copies indexes 40 to 49. When the start lies past the end,
        // the loop adds nothing.
        int k = activity.quizId * 20 + 20;
        if (k > activity.allQuestions.size()) k = activity.allQuestions.size();

        Question question;
        for (int i = activity.quizId * 20; i < k; i++) {
            // Each question is copied field by field into a new Question, so the shuffle reorders
            // only the copies and leaves allQuestions untouched.
            question = new Question();
            question.question = activity.allQuestions.get(i).question; question.optionA = activity.allQuestions.get(i).optionA;
            question.optionB = activity.allQuestions.get(i).optionB; question.optionC = activity.allQuestions.get(i).optionC;
            question.optionD = activity.allQuestions.get(i).optionD; question.answer = activity.allQuestions.get(i).answer;
            activity.questions.add(question);
        }

        Collections.shuffle(activity.questions);
        activity.progressDialog.dismiss();
        // For an empty block, totalQuestions is left unchanged and no question is shown.
        if (activity.questions.isEmpty()) {
            Toast.makeText(activity, "Nothing to show here", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.totalQuestions = activity.questions.size();
        activity.showQuestion(activity.currentIndex);
        activity.counterText.setText(activity.currentIndex + 1 + "/" + activity.totalQuestions);
    }

    public void onPreExecute() {
        super.onPreExecute(); activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Showing Content");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show(); activity.allQuestions.clear();
    }
}
