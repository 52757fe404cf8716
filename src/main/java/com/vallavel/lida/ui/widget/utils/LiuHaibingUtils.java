/*
 * Decides whether the screen has a notch by combining vendor-specific probes with the Android 9
 * cutout API. hasNotchScreen checks them in order: the MIUI property, Huawei HwNotchSizeUtil, the
 * OPPO feature flag, vivo FtFeature, then the platform DisplayCutout, stopping at the first true.
 * The Huawei, vivo and MIUI probes reach ROM classes through reflection. On devices without those
 * classes they log or print the error and report no notch.
 */
package com.vallavel.lida.ui.widget.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LiuHaibingUtils {

    /**
     * This nested class takes the simple name DisplayCutout, which is why isAndroidP writes out
     * android.view.DisplayCutout in full.
     */
    private static class DisplayCutout {
    }

    /**
     * Calls the hidden static SystemProperties.getInt(key, 0) through reflection, only when
     * isXiaomi() is true. Other brands, and any reflection error, give 0.
     */
    public static int getInt(String key, Activity activity) {
        int result = 0;
        if (LiuHaibingUtils.isXiaomi()){
            try {
                Class<?> classType = activity.getClassLoader().loadClass("android.os.SystemProperties");
                Method getIntMethod = classType.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
                // The Class object is passed as the receiver, which a static method ignores.
                Object object = classType;
                result = ((Integer) getIntMethod.invoke(object, new Object[]{new String(key), new Integer(0)})).intValue();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                e4.printStackTrace();
            } catch (InvocationTargetException e5) {
                e5.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Because return sits in finally, the method returns ret even if a throwable escapes the
     * catches. Any failure therefore gives false.
     */
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            Class HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("hasNotchAtHuawei", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("hasNotchAtHuawei", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("hasNotchAtHuawei", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    public static boolean hasNotchAtOPPO(Context context) {
        // Reads a package-manager feature flag, so no reflection is needed for OPPO.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    /**
     * These are bit flags for FtFeature.isFeatureSupport; only VIVO_NOTCH is queried here.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角

    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            Class FtFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("hasNotchAtVivo", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("hasNotchAtVivo", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("hasNotchAtVivo", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }


    /**
     * Before the decor view is attached, getRootWindowInsets gives null, so on Android 9 and above
     * the last check is only meaningful after attachment.
     */
    public static boolean hasNotchScreen(Activity activity) {
        return getInt("ro.miui.notch",activity)==1
                || LiuHaibingUtils.hasNotchAtHuawei(activity)
                || LiuHaibingUtils.hasNotchAtOPPO(activity)
                || LiuHaibingUtils.hasNotchAtVivo(activity)
                || isAndroidP(activity) != null;
    }

    /**
     * 安卓9.0及以上返回刘海区域信息，否则返回 null。
     *
     * @param activity
     * @return
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static android.view.DisplayCutout isAndroidP(Activity activity) {
        // Stays null below API 28, when no insets are available yet, or when the screen has no
        // cutout.
        android.view.DisplayCutout displayCutout = null;
        View rootView = activity.getWindow().getDecorView();
        // @TargetApi only silences lint; this runtime check is what stops older devices from
        // calling the missing methods.
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = rootView.getRootWindowInsets();
            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            }
        }
        return displayCutout;
    }

    public static boolean isXiaomi(){//判断是否是小米手机

        // An exact, case-sensitive match against Build.MANUFACTURER.
        return "Xiaomi".equals(Build.MANUFACTURER);

    }
}
