package com.tellelia.utils;

import android.provider.Settings;

import com.tellelia.AppManager;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * The Android id of this device, "" when unknown.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
