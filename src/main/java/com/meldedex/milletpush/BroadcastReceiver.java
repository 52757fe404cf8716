/*
 * Turns Xiaomi push callbacks into app actions. Pass-through messages become local notifications
 * that open an activity picked from the "url" extra. Arrived notifications with a matching title
 * are posted to RxBus. A clicked notification opens a fixed activity through UrlRouter. Command
 * results record the registration id, alias, topic and accept-time window in instance fields. The
 * context field is set only in onNotificationMessageClicked, and openActivity reads it, so
 * openActivity depends on that callback having run on the same instance.
 */
package com.meldedex.milletpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tellelia.utils.UrlRouter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import utils.NotificationUtils;

public class BroadcastReceiver extends PushMessageReceiver {
    private long lastTimestamp = -1;
    /**
     * Holds the first command argument of a successful register result, from either
     * onCommandResult or onReceiveRegisterResult.
     */
    private String regId;
    private String topicName;
    private String aliasName;
    private String extraValue;
    private String url;
    private String acceptStartTime;
    private String acceptEndTime;
    /**
     * Stays null until onNotificationMessageClicked assigns it.
     */
    Context context;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // The message content serves as both the intent's data URI and the notification text.
        url = message.getContent();
        Log.e("PushDebug", "aaaaaa");
        Map<String, String> extraParam = message.getExtra();
        // This is the fallback class name when the extras are null or have no "url" entry.
        String activityName = "MsgBroadcastActivity";
        if (extraParam != null && extraParam.get("url") != null) {
            String param = extraParam.get("url");
            // Keeps the text after the last dot, so
            // "com.vallavel.lida.ui.activity.MsgBroadcastActivity" gives "MsgBroadcastActivity". With
            // no dot, lastIndexOf returns -1 and the whole string is kept.
            activityName = param.substring(param.lastIndexOf(".")+1, param.length());
            Log.e("bb", "substring："+activityName+"//sss="+Uri.parse(url));
        }
        int iconResId = R.drawable.ic_launcher;
        // The component is package "com.muxi.ant" with the short class name derived above, and the
        // content URI is attached as data.
        Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the activity start from the receiver's non-activity context when the
        // notification is tapped.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        newIntent.setClassName("com.muxi.ant", activityName);
        // Request code 0 and flags 0 mean an intent that matches an earlier one by action, data
        // and component reuses the existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, newIntent, 0);

        // On API 26 and above, the title string and url go to NotificationUtils, and the
        // pendingIntent built above is not passed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationUtils notificationUtils =new NotificationUtils(context);
            notificationUtils.showNotification(context.getString(R.string.msg), url);
        } else {
            Notification notification = null;
            // Because the id is fixed, each new pass-through message replaces the previous
            // notification. The id is 1 on API 21 to 25 and 100 below 21.
            int notifyId = 1;
            NotificationManager notificationManager = null;
            if (Build.VERSION.SDK_INT >= 21) {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setContentTitle("Click use browser open");
                mBuilder.setContentText(url);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                // With public visibility, the text also shows on the lock screen.
                mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                mBuilder.setSmallIcon(iconResId);
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                mBuilder.setContentIntent(pendingIntent);
                // The full-screen intent flag of true lets the notification be shown as a
                // high-priority alert.
                mBuilder.setFullScreenIntent(pendingIntent, true);
                mBuilder.setAutoCancel(true);
                notification = mBuilder.build();
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            } else {
                notifyId = 100;
                // setContentTitle is called twice, and the later call with R.string.msg sets the
                // final title.
                notification = new Notification.Builder(context).setAutoCancel(true).setContentTitle("Click use browser open").setContentText(url).setContentIntent(pendingIntent).setContentTitle(context.getString(R.string.msg)).setSmallIcon(iconResId).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).build();
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notificationManager.notify(notifyId, notification);
        }
        // Only the first non-empty of getTopic(), getAlias() and getUserAccount() is stored, in that
        // order. The other fields keep their previous values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topicName = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            aliasName = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            extraValue = message.getUserAccount();
        }
    }

    /**
     * An empty or null activityName returns at once. Otherwise UrlRouter gets the stored context
     * and the activity name.
     */
    public void openActivity(String activityName, String url) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        UrlRouter.startActivityByUrl(context, activityName);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // This must be assigned before openActivity, which reads the field.
        this.context = context;
        Log.v("MiPush", "onNotificationMessageClicked is called. " + message.toString());
        url = message.getContent();
        // The same fully qualified activity name is passed on every click, whatever the message
        // content.
        openActivity("com.vallavel.lida.ui.activity.MsgBroadcastActivity", "1");
        if (!TextUtils.isEmpty(message.getTopic())) {
            topicName = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            aliasName = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            extraValue = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        //获取url
        url = message.getContent();
        Log.e("PushDebug", message.getTitle() + "----" + message.getMessageId() + "//message.toString()"+ message.toString());
        // This posts only when getTitle() contains "客服" and getMessageId() differs from the last
        // posted one, so a repeated delivery with the same getMessageId() is posted once.
        if (!TextUtils.isEmpty(message.getTitle()) && message.getTitle().contains("客服") && !lastMsgId.equals(message.getMessageId())) {
            // The id is recorded before posting, so the next delivery with the same id fails the
            // check above.
            lastMsgId = message.getMessageId();
            final Map<String, String> extraParam = message.getExtra();
            // The value is null when the extras map is null or has no "intent_uri" key.
            final String intentUri = extraParam != null ? extraParam.get("intent_uri") : null;
            // Subscribers receive the title, message id and intent URI in one EventMessage.
            RxBus.getInstance().post(new EventMessage(90002, message.getTitle(), message.getMessageId(), intentUri));
        }
        if (!TextUtils.isEmpty(message.getTopic())) {
            topicName = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            aliasName = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            extraValue = message.getUserAccount();
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        // No handling is added here. The SDK base class does the work.
        super.onReceiveMessage(context, message);
    }

    /**
     * This is initialized at construction, so the equals call in onNotificationMessageArrived never
     * runs on null.
     */
    String lastMsgId = "";

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Positions missing from a null or short argument list become null. For example, a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // The constant is compared on the left, so a null command matches no branch and changes
        // nothing.
        if ("register".equals(command)) {
            // Fields change only when getResultCode() returns 0; otherwise the previous value stays.
            if (message.getResultCode() == 0) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                aliasName = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                aliasName = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topicName = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topicName = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // The first argument is stored as the start of the window and the second as the
                // end. Either may be null if arguments are missing.
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a successful register result updates regId here. cmdArg2 is computed but not read.
        if ("register".equals(command) && message.getResultCode() == 0) {
            regId = cmdArg1;
        }
    }
}
