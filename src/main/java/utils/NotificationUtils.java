/*
 * Posts one text notification through the system notification service, choosing the path by
 * platform version. On API 26 and later, showNotification first registers a high-importance
 * channel, then tags the builder from buildNotification with that channel id; earlier versions
 * post the built notification directly. Every post uses notification id 1, so each new one
 * replaces the one before.
 */
package utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.meldedex.milletpush.R;

public class NotificationUtils extends ContextWrapper {
    private NotificationManager notificationManager;

    /**
     * 使用内置的小图标
     */
    int smallIconRes = R.mipmap.ic_launcher;


    public NotificationUtils(Context context) {
        super(context);

    }

    /**
     * Looks the service up once and caches it in the field for later calls.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * API level 26 之前使用 {@link Notification}
     */
    public NotificationCompat.Builder buildNotification(String title, String content) {

        // DEFAULT_ALL asks for the default sound, vibration and lights, and auto-cancel removes
        // the notification when the user taps it.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(smallIconRes)
                .setAutoCancel(true);
    }

    /**
     * API level 26 及以后创建通知渠道
     */
    @TargetApi(26)
    private void createChannel(final String id, final String name, final int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(channel);
    }

    /**
     * API level 26 及以后先创建通知渠道，再发送通知消息
     */
    public void showNotification(String title, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_1";
            // The channel is created on every call with the same id, using the current title as
            // its visible name.
            createChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().notify(1, buildNotification(title, content).setChannelId(channelId).build());
        } else {
            Notification notification = buildNotification(title, content).build();
            getNotificationManager().notify(1, notification);
        }
    }
}
