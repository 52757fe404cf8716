// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its MiPushClient, with
// registerPush, setAlias and subscribe. A vendor service with no push server here: each command
// succeeds at once, and its result goes to the app's receiver as the SDK would hand it (a
// broadcast for ACTION_RECEIVE_MESSAGE within the app). The reg id is made once per install and
// kept.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static final String PREFS = "mipush_stand_in";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = sp.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", regId).apply();
        }
        Logger.log("registerPush appId=" + appId + " regId=" + regId);
        send(context, new MiPushCommandMessage("register", Collections.singletonList(regId), 0));
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("setAlias " + alias);
        send(context, new MiPushCommandMessage("set-alias", Collections.singletonList(alias), 0));
    }

    public static void subscribe(Context context, String topic, String category) {
        Logger.log("subscribe " + topic);
        send(context, new MiPushCommandMessage("subscribe-topic", Collections.singletonList(topic), 0));
    }

    private static void send(Context context, MiPushCommandMessage result) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }
}
