/*
 * Builds MiPushMessage objects and hands them to the app's BroadcastReceiver through deliver,
 * which wraps each one in an intent under the SDK's message extra. The first test follows a
 * message with notified=false to the screen it starts, then marks a message read there and opens
 * another. The other two send pass-through messages, with and without a url extra, and count the
 * notifications posted.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldedex.milletpush.BroadcastReceiver;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.BroadcastDetailsActivity;
import com.vallavel.lida.ui.activity.MsgBroadcastActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.Map;

import android.widget.TextView;
import com.vallavel.lida.R;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Xiaomi push messages handed to the app's receiver as the push SDK does. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Called once before the tests so the server side exists before the message screen loads.
     */
    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * Calls onReceive directly on a new receiver with the application context, with no broadcast
     * dispatch. Its effects can therefore be checked as soon as the call returns.
     */
    private static void deliver(String action, MiPushMessage message) {
        Application app = RuntimeEnvironment.getApplication();
        new BroadcastReceiver().onReceive(app, new Intent(action).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void tappingANotificationOpensTheMessageScreen() {
        Session.logIn();
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, new MiPushMessage().setMessageId("m1").setTitle("通知").setContent("新消息").setNotified(false));
        // For this non-notified message the receiver starts the message screen itself, so the
        // started intent is read instead of a notification.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgBroadcastActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = Host.launch(opened);
        assertTrue(screen instanceof MsgBroadcastActivity);
        // the system messages, each with its read state
        List<String> texts = Host.texts(screen);
        assertTrue(String.valueOf(texts), texts.containsAll(List.of("System notice", "未读", "Maintenance tonight", "已读")));
        // marking the first message read tells the server and relabels it at once
        screen.findViewById(R.id.tv_is_read).performClick();
        Host.settle();
        assertTrue(Servers.get().records("User/Message/setread").stream().anyMatch(r -> r.has("msg_id") && "33".equals(r.get("msg_id").getAsString())));
        assertEquals("已读", ((TextView) screen.findViewById(R.id.tv_read_type)).getText().toString());
        // a message that names a screen opens it: the broadcast's details from the server
        assertTrue(Session.tapText(screen, "Maintenance tonight"));
        Activity details = Host.follow(screen);
        assertTrue(String.valueOf(details), details instanceof BroadcastDetailsActivity);
        assertTrue(String.valueOf(Host.texts(details)), Host.texts(details).containsAll(List.of("Maintenance tonight", "2024-04-30 18:00")));
    }

    @Test
    public void aPassThroughMessageIsShownAsANotification() {
        Map<String, String> extra = new HashMap<>();
        extra.put("url", "com.vallavel.lida.ui.activity.MsgBroadcastActivity");
        // The url extra names an activity class, and setPassThrough(1) marks the message as
        // pass-through, which the receiver turns into a notification.
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, new MiPushMessage().setMessageId("m2").setContent("http://127.0.0.1/msg").setPassThrough(1).setExtra(extra));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the one message delivered.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void aPassThroughMessageNamingNoScreenIsShownAsANotification() {
        // Without any extra map, the message still yields exactly one notification.
        deliver(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, new MiPushMessage().setMessageId("m3").setContent("http://127.0.0.1/msg").setPassThrough(1));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
    }
}
