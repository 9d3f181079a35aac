/*
 * Tests the words pager and the riddles keypad. The words screen loads 8 items in the background,
 * keeps a counter in step with the pager, stops at both ends and speaks the current item through
 * text-to-speech. The riddles screen loads 5 riddles and takes answers digit by digit through its
 * buttons. A full right answer shows the solution at once, and hintButton moves on, wrapping after
 * the last riddle.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priririo.maths.activity.PagerActivity;
import com.priririo.maths.activity.RiddlesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.Question;

@RunWith(RobolectricTestRunner.class)
public class WordsAndRiddlesTest {

    @Test
    public void wordsArePagedWithACounterAndSpoken() {
        PagerActivity words = Screens.start(PagerActivity.class, Screens.extras("pagename", "Words"));
        // The adapter is set only after the background load, so waiting on it makes items safe to
        // read.
        Screens.until(() -> words.adapter != null);
        assertEquals(8, words.items.size());
        assertEquals("Words", words.titleText.getText().toString());
        TextView title = words.pager.findViewById(R.id.pagetitle);
        assertEquals(words.items.get(0).category, title.getText().toString());

        // Jumps to the last page without animation; idling lets the page change reach the counter.
        words.pager.setCurrentItem(7, false);
        Screens.idle();
        assertEquals("8/8", words.counterText.getText().toString());
        // Next on the last page changes nothing.
        words.nextPageButton.performClick();
        assertEquals("8/8", words.counterText.getText().toString());
        words.speakerButton.performClick();
        Question last = words.items.get(7);
        // The spoken text is the item's category, a blank line, then its url field.
        assertEquals(last.category + "\n\n" + last.url, shadowOf(words.speech).getLastSpokenText());
        // Nine prev clicks from page 8: seven reach page 1 and the other two do nothing, leaving
        // 1/8.
        for (int i = 0; i < 9; i++) {
            words.previousPageButton.performClick();
        }
        assertEquals("1/8", words.counterText.getText().toString());
        words.returnButton.performClick();
        assertTrue(words.isFinishing());
    }

    private static RiddlesActivity riddles() {
        RiddlesActivity riddles = Screens.start(RiddlesActivity.class, Screens.extras());
        Screens.until(() -> !riddles.riddles.isEmpty());
        return riddles;
    }

    /**
     * Maps each character to a button by subtracting '0', for example '7' - '0' = 7. Any non-digit
     * character would index outside the array.
     */
    private static void type(RiddlesActivity riddles, String digits) {
        Button[] buttons = {riddles.digitButton0, riddles.digitButton1, riddles.digitButton2, riddles.digitButton3, riddles.digitButton4,
                riddles.digitButton5, riddles.digitButton6, riddles.digitButton7, riddles.digitButton8, riddles.digitButton9};
        for (char digit : digits.toCharArray()) {
            buttons[digit - '0'].performClick();
        }
    }

    @Test
    public void aRightAnswerShowsTheSolutionAndTheNextRiddleFollows() {
        RiddlesActivity riddles = riddles();
        assertEquals("1 / 5", riddles.progressText.getText().toString());
        Question first = riddles.riddles.get(0);
        assertEquals(first.question, riddles.questionView.getText().toString());

        // deleteButton opens the hint dialog, which shows the current riddle's hint. Its button
        // dismisses it.
        riddles.deleteButton.performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(first.hint, ((TextView) hint.findViewById(R.id.hintText)).getText().toString());
        hint.findViewById(R.id.riddlesDialogButton).performClick();
        assertFalse(hint.isShowing());

        // No submit step: typing the last digit of the right answer swaps the question for the
        // solution, turns the input green and hides the keypad.
        type(riddles, first.answer);
        assertEquals(first.solution, riddles.questionView.getText().toString());
        assertEquals(R.drawable.green_input, shadowOf(riddles.answerInput.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, riddles.solvedLayout.getVisibility());
        assertEquals(View.GONE, riddles.inputLayout.getVisibility());

        // hintButton moves to riddle 2 and empties the input.
        riddles.hintButton.performClick();
        assertEquals("2 / 5", riddles.progressText.getText().toString());
        assertEquals(riddles.riddles.get(1).question, riddles.questionView.getText().toString());
        assertEquals("", riddles.answerInput.getText().toString());
        // After the last riddle is solved, the first one follows.
        for (int i = 1; i < riddles.riddles.size(); i++) {
            type(riddles, riddles.riddles.get(i).answer);
            riddles.hintButton.performClick();
        }
        assertEquals("1 / 5", riddles.progressText.getText().toString());
        // skipButton finishes the screen.
        riddles.skipButton.performClick();
        assertTrue(riddles.isFinishing());
    }

    @Test
    public void aWrongAnswerTurnsRedAndClearStartsOver() {
        RiddlesActivity riddles = riddles();
        String answer = riddles.riddles.get(0).answer;
        // Replaces every occurrence of the first digit with 9, or with 1 when it is 9. The result
        // keeps the answer's length and differs at position 0: "12" becomes "92", "99" becomes
        // "11".
        String wrong = answer.replace(answer.charAt(0), answer.charAt(0) == '9' ? '1' : '9');
        type(riddles, wrong + "5");
        // Only as many digits as the answer has are kept.
        assertEquals(wrong, riddles.answerInput.getText().toString());
        // An input filled to full length with wrong digits turns red.
        assertEquals(R.drawable.red, shadowOf(riddles.answerInput.getBackground()).getCreatedFromResId());
        // clear empties the input, so typing the right answer afterwards still solves the riddle.
        riddles.clearButton.performClick();
        assertEquals("", riddles.answerInput.getText().toString());
        type(riddles, answer);
        assertEquals(View.VISIBLE, riddles.solvedLayout.getVisibility());
    }
}
