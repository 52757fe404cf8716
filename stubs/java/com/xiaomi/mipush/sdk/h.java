// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its Logger under the shrunk
// name the app uses; a(context, logger) = setLogger. The stand-in's client reports what it does
// through it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class h {
    private static com.xiaomi.a.a.a.a_2 logger;

    public static void a(Context context, com.xiaomi.a.a.a.a_2 newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        com.xiaomi.a.a.a.a_2 l = logger;
        if (l != null) l.a(content);
    }
}
