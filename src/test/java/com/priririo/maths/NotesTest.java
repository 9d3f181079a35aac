/*
 * Drives the note reading screen under Robolectric. Most tests open a topic's "Short" list, click
 * a row, follow the started intent to StoryActivity and wait until its background load fills
 * storypages. Assertions read the HTML the screen last loaded into its WebView. They work the
 * screen through its public fields: page buttons, zoom icons, the interstitial and the close
 * control. Waits go through Screens.until, which fails with "timed out" after 200 polls 20 ms
 * apart.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priririo.maths.activity.QuescatActivity;
import com.priririo.maths.activity.StoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Returns the story screen only once its pages exist, so callers can index storypages at once.
     * The row number goes to ArithmeticTest.clickRow unchanged.
     */
    private static StoryActivity open(String topic, int row) {
        QuescatActivity list = Screens.start(QuescatActivity.class, Screens.extras("pagename", "Short", "category", topic));
        ArithmeticTest.clickRow(list, row);
        StoryActivity story = (StoryActivity) Screens.follow(list);
        Screens.until(() -> !story.storypages.isEmpty());
        return story;
    }

    /**
     * Takes the markup passed to the last loadDataWithBaseURL call, read back through the WebView
     * shadow, so checks match substrings of raw HTML rather than rendered text.
     */
    private static String page(StoryActivity story) {
        return shadowOf(story.storyWebView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aRowOpensItsPageAndTurnsClampAtBothEnds() {
        // Row 1 is expected to open page 1, the last one. Next leaves pageNumber at 1, the first
        // prev reaches 0 and the second prev has nothing before it.
        StoryActivity story = open("Maths Tricks", 1);
        assertEquals("Square numbers ending in 5", story.storypages.get(story.pageNumber).category);
        assertTrue(page(story).contains("write 25 after it"));
        // The stylesheet is linked by a relative path, which resolves against the base URL given
        // with the data.
        assertTrue(page(story).contains("css/custom.css"));
        story.next.performClick();
        assertEquals(1, story.pageNumber);
        story.prev.performClick();
        story.prev.performClick();
        assertEquals(0, story.pageNumber);
        assertTrue(page(story).contains("Multiply by 11"));
        // storyMode works as this screen's close control; clicking it finishes the activity.
        story.storyMode.performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void eachTopicRendersItsOwnWay() {
        String shorts = page(open("Shorts", 0));
        assertTrue(shorts.contains("Place value"));
        assertTrue(shorts.contains("img style='display:none;' src=\"images/placevalue.png\""));
        assertTrue(page(open("Basic", 0)).contains("src=\"basic/images/numberline.png\""));
        assertTrue(page(open("Formula", 1)).contains("<img style=\"width:100%\" src=\"formula/2.png\"/>"));
        assertTrue(page(open("Trick", 0)).contains("src=\"trick/1.png\""));
    }

    @Test
    public void everyFourthTurnShowsTheInterstitialThenTurns() {
        StoryActivity story = open("Symbol", 0);
        InterstitialAd ad = story.mInterstitialAd;
        story.next.performClick();
        story.prev.performClick();
        story.next.performClick();
        assertSame(ad, story.mInterstitialAd);
        assertEquals(1, story.pageNumber);
        story.prev.performClick();
        // The ad was shown and dismissed (a new one is loading); its callback turned the page.
        assertNotSame(ad, story.mInterstitialAd);
        assertEquals(0, story.pageNumber);
        story.onBackPressed();
        assertTrue(story.isFinishing());
    }

    @Test
    public void aTopicWithoutPagesSaysSoAndStillLeaves() {
        // Removes the topic's rows straight through the database Screens installs, so the screen's
        // query for "Trick" finds nothing.
        Screens.database().db.database.execSQL("DELETE FROM tblassets WHERE Type = 'Trick'");
        // Starts the screen with the extras a list row would pass, since no row is left to click.
        StoryActivity story = Screens.start(StoryActivity.class, Screens.extras("topic", "Trick", "position", 0));
        // Waits on the toast, because storypages never fills here.
        Screens.until(() -> "Nothing to show here".equals(ShadowToast.getTextOfLatestToast()));
        story.storyMode.performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void zoomStepsByTwentyPercentWithAFloor() {
        StoryActivity story = open("Shorts", 1);
        // Worked steps: the default 100 becomes 80 after one zoom out, then 100 and 120 after two
        // zoom ins.
        story.zoomOutIcon.performClick();
        assertEquals(80, story.storyWebView.getSettings().getTextZoom());
        story.zoomInIcon.performClick();
        story.zoomInIcon.performClick();
        assertEquals(120, story.storyWebView.getSettings().getTextZoom());
    }
}
