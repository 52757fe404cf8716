// Stand-in for the Xiaomi push SDK (a vendor jar no registry serves): its Logger, which takes the
// app's LoggerInterface (setLogger). The stand-in's client reports what it does through it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        LoggerInterface l = logger;
        if (l != null) l.log(content);
    }
}
