/*
 * Reads the device's model name and Android release string from Build.
 */
package com.vallavel.lida.ui.widget.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class MobilePhoneInfoUtils {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
