/*
 * Tests the splash and the daily reminder under Robolectric. The splash creates the notifyme
 * channel, schedules a daily alarm and starts StartActivity, once, with a word from the installed
 * database. The alarm receiver posts one notification on that channel. runSplash is shared with
 * AppLauncher.
 */
package com.priririo.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.priririo.maths.activity.LogoActivity;
import com.priririo.maths.activity.MyReceiver;
import com.priririo.maths.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Runs the splash until it starts the next screen. */
    static Intent runSplash(LogoActivity logo) throws InterruptedException {
        // Each pass idles the main looper so posted work runs, checks for a started screen, then
        // sleeps 50 ms; 200 passes give the splash about ten seconds before the test fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(logo).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the splash never started the start screen");
    }

    @Test
    public void splashInstallsTheDatabaseAndOpensStartWithAWordFromIt() throws Exception {
        // Opened at 14:00 local time, after the 07:00 reminder time.
        TimeZone zone = TimeZone.getDefault();
        // The zone's offset is 14 hours minus the current time of day in UTC, so local time is
        // 14:00 now: at 09:30 UTC the offset is +4:30, and at 20:00 UTC it is -6:00. The default
        // zone is restored in finally once the splash has been set up.
        TimeZone.setDefault(new SimpleTimeZone((int) (14 * 3600000L - System.currentTimeMillis() % 86400000L), "Afternoon"));
        LogoActivity logo;
        try {
            logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        } finally {
            TimeZone.setDefault(zone);
        }
        Intent next = runSplash(logo);

        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        String word = next.getStringExtra("word");
        assertTrue(logo.isFinishing());
        // The word and its definition must match a row of the installed maths.db, which is opened
        // read-only for the check.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(logo.getDatabasePath("maths.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT definition FROM tblwords WHERE word = ?", new String[]{word})) {
            assertTrue("not a word of the packaged database: " + word, row.moveToFirst());
            assertEquals(row.getString(0), next.getStringExtra("definition"));
        }
        NotificationManager notifications = logo.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("notifyme"));
        AlarmManager alarms = logo.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first reminder is tomorrow morning, not in the past.
        long untilReminder = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // From 14:00 the next 07:00 is 17 hours on; the lower bound allows up to an hour for the
        // time spent since setup.
        assertTrue(untilReminder > 16 * 3600000L && untilReminder <= 17 * 3600000L);
    }

    @Test
    public void progressPostsThatRunLateStartTheStartScreenOnce() throws Exception {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // The main thread runs nothing while the splash counts up, so every progress post waits.
        while (logo.progress < 100) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        // One idle runs every waiting post at once, and the second getNextStartedActivity
        // returning null shows that only one screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(logo).getNextStartedActivity());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void dailyAlarmPostsTheReminder() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // An empty intent is enough for the receiver to post the reminder.
        new MyReceiver().onReceive(app, new Intent());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("notifyme", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
    }
}
