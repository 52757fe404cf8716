// Stand-in for Umeng analytics' MobclickAgent. The served com.umeng.umsdk:analytics jar compiles, but at
// run time it needs Umeng's common SDK (com.umeng.commonsdk), which no registry serves, so every event
// ended in NoClassDefFoundError. The app only calls onEvent(Context, String); this keeps the event in
// the log, as the SDK does while it has no account to send to.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
