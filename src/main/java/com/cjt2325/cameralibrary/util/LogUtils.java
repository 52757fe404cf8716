/*
 * Thin wrapper over Android's info-level Log, with a one-argument form that uses the fixed tag
 * "CJT".
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

/**
 * 自定义log日志类
 */

public class LogUtils {

    public static void logInfo(String info){
        logInfo("CJT", info);
    }
    public static void logInfo(String TAG, String info){
        Log.i(TAG, info);
    }
}
