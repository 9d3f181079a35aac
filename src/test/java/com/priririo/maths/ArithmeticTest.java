/*
 * Drives the arithmetic screens under Robolectric: a topic screen, its worked-example pager, the
 * chain from quiz sets to rounds to questions, and the question screen's scoring, sharing and
 * result dialog. Each test opens a screen with extras and waits for loaded data before acting,
 * because lists and questions fill in after the screen starts. clickRow and rowTitle are also used
 * by the NCERT tests.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.priririo.maths.activity.BasicActivity;
import com.priririo.maths.activity.PagerActivity;
import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.QuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArithmeticTest {

    /**
     * Each wait comes before the step that needs it. The list must hold the row before scrolling,
     * and a RecyclerView only has a holder for a position once it is laid out near the screen, so
     * findViewHolderForAdapterPosition can return null right after the scroll.
     */
    static void clickRow(QuescatActivity list, int row) {
        Screens.until(() -> list.items.size() > row);
        list.recyclerView.scrollToPosition(row);
        Screens.until(() -> list.recyclerView.findViewHolderForAdapterPosition(row) != null);
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * The row must already have a bound holder, as after clickRow's scroll or on the first
     * screenful; otherwise this throws NullPointerException.
     */
    static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.category_name)).getText().toString();
    }

    private static BasicActivity topic(String category, String table) {
        return Screens.start(BasicActivity.class, Screens.extras("category", category, "Table", table));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void topicScreenShowsItsArtAndLabelsAndLeavesThroughTheInterstitial() {
        BasicActivity basic = topic("Subtraction", "subtractionData");
        // The title repeats the category passed in, and the fraction quiz label wraps it in line
        // breaks.
        assertEquals("Subtraction", basic.titleText.getText().toString());
        assertEquals("Fraction \nSubtraction\n Quiz", basic.fractionQuizLabel.getText().toString());
        assertEquals(R.drawable.minus, shadowOf(basic.iconImage3.getBackground()).getCreatedFromResId());
        basic.onBackPressed();
        assertTrue(basic.isFinishing());
    }

    @Test
    public void workedExamplesPageWithClampingAndSpeech() {
        BasicActivity basic = topic("Addition", "addAdditionData");
        basic.quizCard1.performClick();
        PagerActivity pager = (PagerActivity) Screens.follow(basic);
        Screens.until(() -> pager.adapter != null);
        assertEquals("Simple Addition", pager.titleText.getText().toString());
        assertEquals(2, pager.items.size());

        // On the first page, previous keeps the counter at 1/2, and two nexts on a two-page list
        // stop at 2/2 with current item 1, so paging clamps at both ends.
        pager.previousPageButton.performClick();
        assertEquals("1/2", pager.counterText.getText().toString());
        pager.nextPageButton.performClick();
        pager.nextPageButton.performClick();
        assertEquals("2/2", pager.counterText.getText().toString());
        assertEquals(1, pager.pager.getCurrentItem());

        // The speaker reads the current page, so the text spoken belongs to the second example.
        pager.speakerButton.performClick();
        ShadowTextToSpeech speech = shadowOf(pager.speech);
        assertEquals("Example: 58 + 27\n\nOnes: 8 + 7 = 15, write 5 and carry 1. Tens: 5 + 2 + 1 = 8. So 58 + 27 = 85.", speech.getLastSpokenText());
        pager.onBackPressed();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void examplesThatAreMissingLeaveNothingToSpeak() {
        // Deleting every row of addition_set leaves the pager with no pages: a toast says so and
        // the speaker has nothing to say, so no text is spoken.
        Screens.database().db.database.execSQL("DELETE FROM addition_set");
        PagerActivity pager = Screens.start(PagerActivity.class, Screens.extras("pagename", "Addition", "Table", "addition_set", "mainid", 1));
        Screens.until(() -> pager.adapter != null);
        assertEquals("Nothing to show here", ShadowToast.getTextOfLatestToast());
        pager.speakerButton.performClick();
        assertNull(shadowOf(pager.speech).getLastSpokenText());
    }

    @Test
    public void quizSetsOpenRoundsOfTwentyThatOpenTheirQuestions() {
        BasicActivity basic = topic("Addition", "addAdditionData");
        basic.exampleCard1.performClick();
        QuescatActivity sets = (QuescatActivity) Screens.follow(basic);
        Screens.until(() -> sets.items.size() == 2);
        assertEquals("Quiz Set 1", rowTitle(sets.recyclerView, 0));

        clickRow(sets, 0);
        QuescatActivity rounds = (QuescatActivity) Screens.follow(sets);
        Screens.until(() -> rounds.items.size() == 2);
        assertEquals(" Round 2", rounds.items.get(1).category);

        clickRow(rounds, 1);
        QuestionActivity questions = (QuestionActivity) Screens.follow(rounds);
        Screens.until(() -> questions.questionCount > 0);
        // The set holds 25 questions: the second round is the last 5.
        assertEquals(5, questions.questionCount);
        assertEquals("1/5", questions.questionCounter.getText().toString());
        String shown = questions.questionText.getText().toString();
        // The question text is the number line, a blank line, then two whole numbers joined by
        // three spaces, a plus and three spaces.
        assertTrue(shown, shown.matches("(?s)Question 1\n\n\\d+   \\+   \\d+"));
    }

    @Test
    public void roundsAreCountedInTwenties() {
        // With a count of 45, rounds of twenty hold 20, 20 and 5 questions, so there are three
        // rows whose ids run 0, 1, 2.
        QuescatActivity rounds = Screens.start(QuescatActivity.class, Screens.extras("pagename", "questionsets", "category", "Quiz Set 1",
                "Table", "addAdditionData", "count", 45, "categoryid", 1, "mainid", 1));
        Screens.until(() -> rounds.items.size() == 3);
        assertEquals(2, rounds.items.get(2).id);
    }

    /**
     * Opens the first round (Id 0) of the set given by table and mainId, and waits until its
     * questions load.
     */
    private static QuestionActivity questions(String table, int mainId) {
        QuestionActivity screen = Screens.start(QuestionActivity.class, Screens.extras("Table", table, "mainid", mainId, "categoryid", 1, "Id", 0));
        Screens.until(() -> screen.questionCount > 0);
        return screen;
    }

    @Test
    public void theOperatorFollowsTheTableAndMainId() {
        // The operator comes from the table and mainid together: subtraction with 1 gives "-",
        // fraction with 3 gives "X" and the daily test with 4 gives "/".
        assertEquals("-", questions("subtractionData", 1).operatorSymbol);
        assertEquals("X", questions("fractionData", 3).operatorSymbol);
        assertEquals("/", questions("dailyTestdata", 4).operatorSymbol);
    }

    @Test
    public void quittingRightAfterAWrongAnswerLeavesWithoutTheResultEvenWhenTheAdFails() {
        QuestionActivity screen = questions("addAdditionData", 1);
        // A wrong answer is what, in the scoring test, brings up the result dialog after 1100 ms.
        option(screen, false).performClick();
        // Back, and the interstitial fails to show, as the ads service may report.
        screen.interstitialAd.callback.onAdFailedToShowFullScreenContent(new AdError());
        assertTrue(screen.isFinishing());
        // Waiting the same 1100 ms checks that no result dialog is built on a screen that is
        // already finishing.
        Screens.later(1100);
        assertNull(screen.resultDialog);
    }

    /** Stores nothing: every insert is refused. */
    static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Returning null from insert is how this provider refuses to store a row.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The option that holds (or doesn't) the sum of the numbers on screen. */
    private static View option(QuestionActivity screen, boolean right) {
        // Takes the text after the blank line and splits it at the plus and its spaces. For
        // Question 1, a blank line, then 12 + 30, the parts are 12 and 30 and the answer is "42".
        String[] numbers = screen.questionText.getText().toString().split("\n\n")[1].split("\\s+\\+\\s+");
        String answer = String.valueOf(Integer.parseInt(numbers[0].trim()) + Integer.parseInt(numbers[1].trim()));
        TextView[] texts = {screen.option1Text, screen.option2Text, screen.option3Text, screen.option4Text};
        View[] layouts = {screen.option1Layout, screen.option2Layout, screen.option3Layout, screen.option4Layout};
        for (int i = 0; i < 4; i++) {
            // Comparing the match with right picks the first option that holds the answer when
            // right is true, and the first that doesn't when it is false.
            if (texts[i].getText().toString().equals(answer) == right) {
                return layouts[i];
            }
        }
        // Reached only if no option fits, for example when every option shows the answer and a
        // wrong one was asked for.
        throw new AssertionError("no such option");
    }

    @Test
    public void aRightAnswerScoresAndMovesOnAndAWrongOneEndsWithTheResult() {
        QuestionActivity screen = questions("addAdditionData", 1);
        // The first round of this set holds 20 questions.
        assertEquals(20, screen.questionCount);
        screen.headerButtonS.performClick();
        assertEquals("Please Click on the Answer ", ShadowToast.getTextOfLatestToast());
        screen.headerButtonS2.performClick();
        assertEquals("Please Click on the Answer ", ShadowToast.getTextOfLatestToast());

        option(screen, true).performClick();
        assertEquals(1, screen.correctAnswers);
        screen.headerButtonS2.performClick();
        // Once the question is answered, the second header button shares text that includes the
        // current question's answer.
        String shared = Screens.chosen(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Answer:- " + screen.questions.get(0).answer + "\n"));
        screen.headerButtonS.performClick();
        // The move to the next question is delayed, so time is advanced past 1100 ms before
        // checking for 2/20.
        Screens.later(1100);
        assertEquals("2/20", screen.questionCounter.getText().toString());

        option(screen, false).performClick();
        Screens.later(1100);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("1", ((TextView) result.findViewById(R.id.correctCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.wrongCount)).getText().toString());
        assertEquals("Total Question Attempted : 2", ((TextView) result.findViewById(R.id.totalAttempted)).getText().toString());
        // One right answer out of two attempted gives 50 percent.
        assertEquals(50, screen.correctProgressBar.getProgress());
        assertNotNull(screen.resultChart.data);

        screen.resultHomeIcon.performClick();
        Intent image = Screens.chosen(screen);
        assertEquals("image/*", image.getType());
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));

        // A media store that refuses the image: the screen says so and shares nothing.
        ShadowContentResolver.registerProviderInternal("media", new RefusingMediaStore());
        // With the media authority answered by a provider that refuses inserts, saving the result
        // image fails, a toast says so and no share screen is started.
        screen.resultHomeIcon.performClick();
        assertEquals("The result image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Closing the result resets all three counters to 0 and restarts the round at 1/20, where
        // a right answer scores again and its option turns to the correct background.
        screen.resultCloseIcon.performClick();
        assertFalse(result.isShowing());
        assertEquals(0, screen.correctAnswers + screen.wrongAnswers + screen.attemptedCount);
        assertEquals("1/20", screen.questionCounter.getText().toString());
        View right = option(screen, true);
        right.performClick();
        assertEquals(1, screen.correctAnswers);
        assertEquals(R.drawable.correct_answer_background, shadowOf(right.getBackground()).getCreatedFromResId());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
