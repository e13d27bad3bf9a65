/*
 * Posts status-bar notifications under one id fixed when the object is built, so each post
 * replaces the last one from the same id. The constructor looks up the NotificationManager. On
 * Android O and later it also registers the push channel that every notification here is built on.
 */
package com.welvonex.spring.although.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知栏消息，id 相同的通知相互覆盖
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "push";
    private Context context;
    private int notifyId;
    private NotificationManager manager;

    public NotifyUtil(Context context, int id) {
        this.context = context;
        this.notifyId = id;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so building many
            // NotifyUtil objects is harmless. Without a channel, Android O and later do not show
            // the notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * 多行文本通知，点击打开 pendingIntent
     */
    public void notify_normail_moreline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                        String content, boolean sound, boolean vibrate, boolean lights) {
        // The default flags are combined by OR-ing bits. Sound and lights alone give DEFAULT_SOUND
        // | DEFAULT_LIGHTS, and all false leaves 0, so no default sound, vibration or light is
        // used. On Android O and later the channel's settings govern these instead.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // BigTextStyle shows the whole content when the notification is expanded, while the
        // collapsed view keeps one line. Auto cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        manager.notify(notifyId, builder.build());
    }
}
