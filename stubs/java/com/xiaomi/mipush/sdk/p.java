// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): PushMessageReceiver under the
// shrunk name the app uses. The SDK hands the app's receiver (declared in the manifest for
// ACTION_RECEIVE_MESSAGE and ACTION_MESSAGE_ARRIVED) a broadcast carrying a message (EXTRA_MESSAGE,
// an l) or a command result (EXTRA_COMMAND, a k); this turns it into the callbacks:
// a(ctx, l) = onReceivePassThroughMessage, b(ctx, l) = onNotificationMessageClicked,
// c(ctx, l) = onNotificationMessageArrived, d(ctx, l) = onReceiveMessage,
// a(ctx, k) = onCommandResult, b(ctx, k) = onReceiveRegisterResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class p extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof k) {
            k result = (k) command;
            a(context, result);
            if ("register".equals(result.a())) b(context, result);
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(message instanceof l)) return;
        l m = (l) message;
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            c(context, m);
        } else if (m.getPassThrough() == 1) {
            a(context, m);
        } else if (!m.isNotified()) {
            b(context, m);
        } else {
            d(context, m);
        }
    }

    public void a(Context context, l message) {
    }

    public void b(Context context, l message) {
    }

    public void c(Context context, l message) {
    }

    public void d(Context context, l message) {
    }

    public void a(Context context, k message) {
    }

    public void b(Context context, k message) {
    }
}
