package com.debug.log;

import android.util.Log;

/**
 * Debug output to the Android log.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
