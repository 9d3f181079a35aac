/*
 * Tests the start screen, its menu and dialogs, and the shared music flag. Setup clears the static
 * muted flag and starts StartActivity. Because onCreate stops at the package-name check, setup
 * binds every public ImageView field by reflection to the view whose id idOf derives from the
 * field name. Tests then build the app's listeners with the activity, call onClick directly, and
 * read what was started from the activity's shadow. getNextStartedActivity removes the intent it
 * returns, so each check sees only what the preceding click started.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priririo.maths.activity.BasicActivity;
import com.priririo.maths.activity.PagerActivity;
import com.priririo.maths.activity.PrivacyActivity;
import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.RiddlesActivity;
import com.priririo.maths.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.listeners.AdditionDataClickListener;
import app.listeners.DailyTestSubtractionClickListener;
import app.listeners.FractionDivideClickListener;
import app.listeners.PagerMusicToggleListener;
import app.listeners.StartBasicClickListener;
import app.listeners.StartDontShowAgainListener;
import app.listeners.StartMenuClickListener;
import app.listeners.StartMusicToggleListener;
import app.listeners.StartNcertClickListener;
import app.listeners.StartQuizClickListener;
import app.listeners.StartRateAppListener;
import app.listeners.StartRiddlesClickListener;
import app.listeners.StartWordsClickListener;
import util.BackgroundMusicState;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Each test gets a fresh StartActivity from openStart.
     */
    private StartActivity start;

    @Before
    public void openStart() throws Exception {
        // The flag is static and flipped by listeners on several screens, so each test starts
        // unmuted whatever ran before it.
        BackgroundMusicState.muted = false;
        // These extras feed the word panel, which stays empty because its binding sits behind the
        // check.
        start = Screens.start(StartActivity.class, Screens.extras("word", "pYTHAGORAS", "definition", "a theorem"));
        // Behind the package-name check: the tiles the listeners act on, as onCreate would bind them.
        for (Field field : StartActivity.class.getFields()) {
            // getFields lists only public fields, and the exact type test skips subclasses of
            // ImageView, so only plain public ImageView tiles are bound.
            if (field.getType() == ImageView.class) {
                // Looks the id up by resource name at run time, which lets the field list drive
                // the binding with no table of R.id constants.
                field.set(start, start.findViewById(start.getResources().getIdentifier(idOf(field.getName()), "id", start.getPackageName())));
            }
        }
    }

    /**
     * Maps a field name to its layout id. It removes every occurrence of "Image", then lowercases,
     * except for five names whose ids keep their own form. For example, "additionImage" gives
     * "addition", while "dailyTestMultiplicationImage" gives "dailytestMultiplication" with its
     * capital M kept.
     */
    private static String idOf(String field) {
        String name = field.replace("Image", "");
        switch (name) {
            case "dailyTestAddition": return "dailytestaddition";
            case "dailyTestSubtraction": return "dailytestsubtraction";
            case "dailyTestMultiplication": return "dailytestMultiplication";
            case "dailyTestDivide": return "dailytestdivide";
            case "fractionAdd": return "fractionadd";
            // Example: "fractionDivideImage" becomes "fractionDivide" and then "fractiondivide".
            default: return name.toLowerCase();
        }
    }

    @Test
    public void startScreenIsShownAndStopsAtThePackageCheck() {
        // isShown needs the view and all its parents visible and attached, so this checks that the
        // layout was inflated into the window.
        assertTrue(start.findViewById(R.id.addition).isShown());
        // The app's package is not the one the check asks for, so nothing behind it runs.
        assertEquals("", ((TextView) start.findViewById(R.id.wordText)).getText().toString());
        // The quiz tile has no listener because listener setup comes after the check.
        assertFalse(start.findViewById(R.id.quiz).hasOnClickListeners());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // The addition tile goes to BasicActivity, naming the category and the table the next
        // screen reads from.
        new AdditionDataClickListener(start).onClick(start.additionImage);
        Intent basic = shadowOf(start).getNextStartedActivity();
        assertEquals(BasicActivity.class.getName(), basic.getComponent().getClassName());
        assertEquals("Addition", basic.getStringExtra("category"));
        assertEquals("addAdditionData", basic.getStringExtra("Table"));

        new FractionDivideClickListener(start).onClick(start.fractionDivideImage);
        Intent fractions = shadowOf(start).getNextStartedActivity();
        assertEquals("Fractions", fractions.getStringExtra("pagename"));
        assertEquals("fractionData", fractions.getStringExtra("Table"));
        // The exact mainid values pinned here are what the target screens receive.
        assertEquals(4, fractions.getIntExtra("mainid", 0));

        new DailyTestSubtractionClickListener(start).onClick(start.dailyTestSubtractionImage);
        Intent test = shadowOf(start).getNextStartedActivity();
        assertEquals("Test", test.getStringExtra("pagename"));
        assertEquals("dailyTestdata", test.getStringExtra("Table"));
        assertEquals(2, test.getIntExtra("mainid", 0));

        new StartBasicClickListener(start).onClick(start.basicImage);
        // Four tiles start QuescatActivity, differing only in the pagename and category extras
        // checked by assertPage.
        assertPage(QuescatActivity.class, "Short", "Basic");
        new StartQuizClickListener(start).onClick(start.quizImage);
        assertPage(QuescatActivity.class, "questions", "Quiz");
        new StartNcertClickListener(start).onClick(start.ncertImage);
        assertPage(QuescatActivity.class, "NCERT", "NCERT");
        new StartWordsClickListener(start).onClick(start.wordsImage);
        // Words opens the pager with no category, so assertPage expects getStringExtra to return
        // null.
        assertPage(PagerActivity.class, "Words", null);
        new StartRiddlesClickListener(start).onClick(start.riddlesImage);
        assertEquals(RiddlesActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads and removes the next started intent, then checks its target class and both extras.
     */
    private void assertPage(Class<?> screen, String page, String category) {
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("pagename"));
        assertEquals(category, intent.getStringExtra("category"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back shows a confirm dialog first. Its cancel button dismisses the dialog and leaves the
        // screen open.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitcancelbutton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        start.onBackPressed();
        // A fresh dialog is shown on the second back, and its yes button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exityesbutton).performClick();
        assertTrue(start.isFinishing());
    }

    /**
     * The menu tile opens a PopupWindow. Its row is found in the popup's own content view, not the
     * activity's, then clicked and returned.
     */
    private View openMenu(int item) {
        new StartMenuClickListener(start).onClick(start.menuImage);
        PopupWindow popup = shadowOf(start.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = popup.getContentView().findViewById(item);
        row.performClick();
        return row;
    }

    @Test
    public void menuOpensPrivacyRatingAndSharing() {
        openMenu(R.id.privacy);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // A browser but no store app: the web page of the store opens instead.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        // A VIEW filter for http with the DEFAULT category, so an http VIEW intent resolves to the
        // registered browser activity.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checking on, Robolectric throws ActivityNotFoundException for intents nothing
        // resolves, so the store intent fails and the code falls back to the http address.
        shadowOf(start.getApplication()).checkActivities(true);
        openMenu(R.id.rate);
        // The fallback address carries the app's own package name.
        assertEquals("http://play.google.com/store/apps/details?id=com.priririo.maths",
                shadowOf(start).getNextStartedActivity().getDataString());
        // The rating dialog's Rate button falls back the same way.
        start.dialog = new Dialog(start);
        // Called with a null view, so this path of the listener does not read the clicked view.
        new StartRateAppListener(start, start).onClick(null);
        assertEquals("http://play.google.com/store/apps/details?id=com.priririo.maths",
                shadowOf(start).getNextStartedActivity().getDataString());
        // Checking is turned off again so the share step below is not held to resolution.
        shadowOf(start.getApplication()).checkActivities(false);

        openMenu(R.id.share);
        // Share offers plain text naming the package through a chooser.
        assertTrue(Screens.chosen(start).getStringExtra(Intent.EXTRA_TEXT).contains("com.priririo.maths"));
    }

    @Test
    public void feedbackNeedsSubjectAndCommentThenMails() {
        // The feedback row opens a dialog; the fields below come from that dialog's views.
        openMenu(R.id.feedback);
        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText subject = feedback.findViewById(R.id.feefbackname);
        EditText comment = feedback.findViewById(R.id.feedbackmessage);
        View send = feedback.findViewById(R.id.feedbacksubmitbutton);

        comment.setText("Nice");
        // The subject is checked first: with it empty, the error lands on the subject field even
        // though a comment is present.
        send.performClick();
        assertEquals("Subject cannot be Empty", subject.getError().toString());
        subject.setText("Hello");
        comment.setText("");
        send.performClick();
        assertEquals("Comment cannot be Empty", comment.getError().toString());
        // Neither invalid attempt started anything, so no mail chooser was built.
        assertNull(shadowOf(start).getNextStartedActivity());

        comment.setText("Nice app");
        send.performClick();
        // A valid form sends through a chooser, with the subject as EXTRA_SUBJECT and the text
        // starting with the comment, and the start screen finishes.
        Intent mail = Screens.chosen(start);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Nice app"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void noThanksStopsTheRatingForGood() {
        // Mode 0 is Context.MODE_PRIVATE; the listener is given this file's editor.
        SharedPreferences prefs = start.getSharedPreferences("apprater", 0);
        start.dialog = new Dialog(start);
        start.dialog.show();
        // The listener must both save the flag through the editor and dismiss the dialog, so a
        // later read of "dontshowagain" sees true.
        new StartDontShowAgainListener(start, prefs.edit()).onClick(null);
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertFalse(start.dialog.isShowing());
    }

    @Test
    public void musicToggleFlipsTheSharedFlagOnEveryScreen() {
        // Toggling from unmuted sets the static flag and swaps the tile to the mute drawable.
        // getCreatedFromResId tells which resource the background came from.
        new StartMusicToggleListener(start).onClick(start.musicImage);
        assertTrue(BackgroundMusicState.muted);
        assertEquals(R.drawable.mute, shadowOf(start.musicImage.getBackground()).getCreatedFromResId());

        // A pager started after the toggle reads the shared flag and shows mute as well.
        PagerActivity pager = Screens.start(PagerActivity.class, Screens.extras("pagename", "Words"));
        assertEquals(R.drawable.mute, shadowOf(pager.soundButton.getBackground()).getCreatedFromResId());
        new PagerMusicToggleListener(pager).onClick(pager.soundButton);
        assertFalse(BackgroundMusicState.muted);
        // Two toggles cancel out, ending unmuted with the audio drawable.
        new StartMusicToggleListener(start).onClick(start.musicImage);
        new StartMusicToggleListener(start).onClick(start.musicImage);
        assertFalse(BackgroundMusicState.muted);
        assertEquals(R.drawable.audio, shadowOf(start.musicImage.getBackground()).getCreatedFromResId());
        // Playback works because Screens.start gives the media player shadow one-second media info
        // for any source.
        assertTrue(start.musicPlayer.isPlaying());
    }

    @Test
    public void privacyShowsThePolicyAndLeaves() {
        PrivacyActivity privacy = Screens.start(PrivacyActivity.class, new Intent());
        // The title is trimmed before comparing, so surrounding spaces in the resource do not
        // matter.
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle().toString().trim());
        assertTrue(((TextView) privacy.findViewById(R.id.textview1)).getText().toString().startsWith("We are the sole owners"));
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // The home item returns true and finishes the screen.
        assertTrue(privacy.onOptionsItemSelected(home));
        assertTrue(privacy.isFinishing());

        PrivacyActivity again = Screens.start(PrivacyActivity.class, new Intent());
        again.onBackPressed();
        // The interstitial was shown and dismissed; its callback then left the screen.
        assertTrue(again.isFinishing());
    }
}
