/*
 * Each alarm broadcast builds a notification that opens SplashScreen when tapped and posts it
 * under a fixed id. On Android O and later it registers the channel first.
 */
package com.paget96.oneclickbooster.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.paget96.oneclickbooster.R;
import com.paget96.oneclickbooster.SplashScreen;

/**
 * Fired by the repeating boost reminder alarm: posts a notification whose tap opens the app.
 */
public class BoostReminderReceiver extends BroadcastReceiver {
    public static final String CHANNEL = "boost_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening SplashScreen rather than MainActivity sends the tap through the busybox setup
        // again.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashScreen.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_boost)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true);
        // Channels exist from API 26. Creating the same id on every alarm is allowed, and older
        // versions post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.boost_reminder), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL);
        }
        // The fixed id 1 makes each reminder replace the previous one instead of stacking.
        manager.notify(1, builder.build());
    }
}
