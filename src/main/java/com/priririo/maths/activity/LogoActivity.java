/*
 * Splash screen that creates the app database, publishes it on the application object for later
 * screens, and starts a progress runnable on its own thread plus a load task. It also registers
 * the reminder channel and schedules a daily alarm that broadcasts to MyReceiver at 07:00.
 */
package com.priririo.maths.activity;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.MathsDatabase;
import app.listeners.LogoLoadTask;
import app.listeners.LogoProgressRunnable;

import com.priririo.maths.UILApplication;

import java.util.Calendar;
import java.util.Date;

public class LogoActivity extends AppCompatActivity {
    public boolean wordLoaded = false;
    public Handler handler = new Handler();
    public MathsDatabase mathsDatabase;
    public String word;
    public int progress = 0;
    public String definition;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427357);
        ((TextView) findViewById(2131231160)).setText("V 1.0");
        // This must run before any BaseActivity opens, since those read the field in their
        // onCreate.
        this.mathsDatabase = new MathsDatabase(this, Boolean.valueOf(true));
        ((UILApplication) getApplication()).mathsDatabase = this.mathsDatabase;
        Drawable drawable = getResources().getDrawable(2131165375);
        ProgressBar progressBar = (ProgressBar) findViewById(2131231011);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(100);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(drawable);
        new Thread(new LogoProgressRunnable(this, progressBar)).start();
        new LogoLoadTask(this).execute(new Void[0]);
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26. The id must match the one MyReceiver posts
            // to, and importance 3 is IMPORTANCE_DEFAULT.
            NotificationChannel notificationChannel = new NotificationChannel("notifyme", "Reminder channel", 3);
            notificationChannel.setDescription("notify");
            ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
        Calendar instance = Calendar.getInstance();
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, giving 07:00:00 today; the
        // milliseconds keep their current value.
        instance.set(11, 7);
        instance.set(12, 0);
        instance.set(13, 0);
        // If 07:00 has already passed, the time moves to tomorrow (field 5 is DAY_OF_MONTH):
        // opened at 09:30, the first alarm comes tomorrow at 07:00.
        if (instance.getTime().compareTo(new Date()) < 0) {
            instance.add(5, 1);
        }
        Intent intent = new Intent(getApplicationContext(), MyReceiver.class);
        // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. The fixed request code 0 means each
        // launch reuses the same PendingIntent, so setRepeating replaces the alarm instead of
        // adding one.
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 201326592);
        AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
        if (alarmManager != null) {
            // Type 0 is RTC_WAKEUP, and 86400000 ms is 24 hours.
            alarmManager.setRepeating(0, instance.getTimeInMillis(), 86400000, broadcast);
        }
    }
}
