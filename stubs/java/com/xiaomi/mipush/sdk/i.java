// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): MiPushClient under the shrunk
// name the app uses: a(ctx, appId, appKey) = registerPush, b(ctx, alias, category) = setAlias,
// d(ctx, topic, category) = subscribe. A vendor service with no push server here: each command
// succeeds at once, and its result goes to the app's receiver as the SDK would hand it (a
// broadcast for ACTION_RECEIVE_MESSAGE within the app). The reg id is made once per install and
// kept.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class i {
    private static final String PREFS = "mipush_stand_in";

    public static void a(Context context, String appId, String appKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = sp.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("reg_id", regId).apply();
        }
        h.log("registerPush appId=" + appId + " regId=" + regId);
        send(context, new k("register", Collections.singletonList(regId), 0));
    }

    public static void b(Context context, String alias, String category) {
        h.log("setAlias " + alias);
        send(context, new k("set-alias", Collections.singletonList(alias), 0));
    }

    public static void d(Context context, String topic, String category) {
        h.log("subscribe " + topic);
        send(context, new k("subscribe-topic", Collections.singletonList(topic), 0));
    }

    private static void send(Context context, k result) {
        Intent intent = new Intent(p.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(p.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }
}
