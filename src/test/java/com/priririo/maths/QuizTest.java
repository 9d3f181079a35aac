/*
 * Tests the quiz flow. The "questions" list for Quiz must offer 9 sets; a set row opens
 * QuizActivity, which loads its questions in the background. The option helper picks a right or
 * wrong answer layout by comparing option text with the answer, so no test depends on question
 * content. After an answer, quitButton advances and Screens.later(1100) runs the delayed step that
 * shows either the next question or the result dialog.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import model.Question;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Checks the set count on every open, then waits until totalQuestions is nonzero, which marks
     * the background load as done.
     */
    private static QuizActivity openSet(int row) {
        QuescatActivity sets = Screens.start(QuescatActivity.class, Screens.extras("pagename", "questions", "category", "Quiz"));
        assertEquals(9, sets.items.size());
        ArithmeticTest.clickRow(sets, row);
        QuizActivity quiz = (QuizActivity) Screens.follow(sets);
        Screens.until(() -> quiz.totalQuestions > 0);
        return quiz;
    }

    private static Set<String> questionsOf(QuizActivity quiz) {
        Set<String> texts = new HashSet<>();
        for (Question question : quiz.questions) {
            texts.add(question.question);
        }
        return texts;
    }

    /**
     * Scans optionA to optionD in order and returns the layout of the first option whose text
     * equals the answer (right) or differs from it (wrong). If no option qualifies, it throws
     * AssertionError.
     */
    private static View option(QuizActivity quiz, boolean right) {
        Question question = quiz.questions.get(quiz.currentIndex);
        String[] options = {question.optionA, question.optionB, question.optionC, question.optionD};
        View[] layouts = {quiz.optionOneLayout, quiz.optionTwoLayout, quiz.optionThreeLayout, quiz.optionFourLayout};
        for (int i = 0; i < 4; i++) {
            // One comparison serves both requests: equality is tested against the wanted boolean.
            if (options[i].equals(question.answer) == right) {
                return layouts[i];
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void aSetShowsItsTwentyQuestionsScoresAndEndsWithTheResult() {
        QuizActivity quiz = openSet(0);
        assertEquals(20, quiz.totalQuestions);
        assertEquals("1/20", quiz.counterText.getText().toString());
        // The label is "Q", the number, two spaces and the question. Both sides go through
        // Html.fromHtml, so markup inside a question does not break the comparison.
        assertEquals(Html.fromHtml("Q1.  " + quiz.questions.get(0).question, Html.FROM_HTML_MODE_COMPACT).toString(), quiz.questionText.getText().toString());

        // Pressing quitButton before any answer only raises a toast and stays on question 1.
        quiz.quitButton.performClick();
        assertEquals("Please Click on the Answer ", ShadowToast.getTextOfLatestToast());
        option(quiz, true).performClick();
        quiz.menuButton.performClick();
        // Once answered, menuButton shares plain text through a chooser. The text holds the answer
        // line.
        String shared = Screens.chosen(quiz).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Answer:- " + quiz.questions.get(0).answer + "\n"));
        quiz.quitButton.performClick();
        // Advancing is posted with a delay; without later(1100) the counter would still read 1/20.
        Screens.later(1100);
        assertEquals("2/20", quiz.counterText.getText().toString());
        assertEquals(Html.fromHtml("Q2.  " + quiz.questions.get(1).question, Html.FROM_HTML_MODE_COMPACT).toString(), quiz.questionText.getText().toString());

        // This wrong answer on Q2 leads to the result dialog. One right and one wrong out of two
        // attempted gives a progress of 1 * 100 / 2 = 50.
        option(quiz, false).performClick();
        Screens.later(1100);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("1", ((TextView) result.findViewById(R.id.txtCorrect)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txtWrong)).getText().toString());
        assertEquals(50, quiz.correctProgress.getProgress());

        quiz.shareImage.performClick();
        assertEquals("image/*", Screens.chosen(quiz).getType());
        // shareButton restarts the set: all three counts return to 0 and the counter returns to
        // 1/20.
        quiz.shareButton.performClick();
        assertEquals(0, quiz.correctCount + quiz.wrongCount + quiz.attemptedCount);
        assertEquals("1/20", quiz.counterText.getText().toString());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void leavingRightAfterAWrongAnswerOpensNoResult() {
        QuizActivity quiz = openSet(0);
        // The wrong answer posts its delayed step; leaving before it runs must keep the result
        // dialog from ever being created.
        option(quiz, false).performClick();
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        Screens.later(1100);
        assertNull(quiz.resultDialog);
    }

    @Test
    public void eachSetHoldsItsOwnSliceAndTheLastTheRemainder() {
        Set<String> first = questionsOf(openSet(0));
        Set<String> second = questionsOf(openSet(1));
        // The HashSet holds distinct texts, so a size of 20 also rules out duplicate questions
        // within set 1.
        assertEquals(20, second.size());
        second.retainAll(first);
        assertTrue(second.isEmpty());
        // 170 questions: the ninth set holds the last 10.
        assertEquals(10, openSet(8).totalQuestions);
    }

    @Test
    public void allRightGivesAHundredPercent() {
        // Answers all 10 questions of the last set correctly. The tenth step shows the result, and
        // 10 right of 10 attempted gives 100.
        QuizActivity quiz = openSet(8);
        for (int i = 0; i < quiz.totalQuestions; i++) {
            option(quiz, true).performClick();
            quiz.quitButton.performClick();
            Screens.later(1100);
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, quiz.attemptedCount);
        assertEquals(100, quiz.correctProgress.getProgress());
        assertNotEquals(0, quiz.correctCount);
    }
}
