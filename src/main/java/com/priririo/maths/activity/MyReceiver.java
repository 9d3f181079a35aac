/*
 * Broadcast receiver that builds and posts one notification each time it is triggered.
 */
package com.priririo.maths.activity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.priririo.maths.R;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The daily alarm posts a reminder on the channel LogoActivity made; a tap opens the app.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, LogoActivity.class), 201326592);
        // The "notifyme" channel must already exist on API 26 and later, and LogoActivity creates
        // it on launch. setAutoCancel removes the notice once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notifyme")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Time for today's maths practice")
                .setContentIntent(open)
                .setAutoCancel(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
