// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its PushMessageReceiver. The
// SDK hands the app's receiver (declared in the manifest for ACTION_RECEIVE_MESSAGE and
// ACTION_MESSAGE_ARRIVED) a broadcast carrying a message (EXTRA_MESSAGE, a MiPushMessage) or a
// command result (EXTRA_COMMAND, a MiPushCommandMessage); this turns it into the callbacks
// onReceivePassThroughMessage, onNotificationMessageClicked, onNotificationMessageArrived,
// onReceiveMessage, onCommandResult and onReceiveRegisterResult.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_COMMAND = "key_command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage result = (MiPushCommandMessage) command;
            onCommandResult(context, result);
            if ("register".equals(result.getCommand())) onReceiveRegisterResult(context, result);
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(message instanceof MiPushMessage)) return;
        MiPushMessage m = (MiPushMessage) message;
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, m);
        } else if (m.getPassThrough() == 1) {
            onReceivePassThroughMessage(context, m);
        } else if (!m.isNotified()) {
            onNotificationMessageClicked(context, m);
        } else {
            onReceiveMessage(context, m);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
