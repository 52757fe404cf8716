/*
 * Gives an activity a white status bar with dark icons. On Android 6.0 and later it uses the
 * platform light-status-bar flag. Between 4.4 and 6.0 it tries two reflective dark-icon switches
 * in turn, and only if one succeeds does it whiten the bar: directly on 5.0 and later, or through
 * a translucent bar with a white tint view on 4.4. Each reflective helper returns true only when
 * all its lookups and calls succeed and swallows any exception, so on other devices the bar is
 * left unchanged.
 */
package com.tellelia.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.base.library.R;
import com.example.swipebackactivity.StatusBarTint;
import com.statusbar.util.StatusBarHelper;

/**
 * 亮色状态栏处理
 */
public class StatusBarUtils {

    public static void setStatusBarLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0以上设置方式
            activity.getWindow().setStatusBarColor(0xFFFFFFFF); // 默认状态栏颜色
            // setSystemUiVisibility replaces all visibility flags with LIGHT_STATUS_BAR and clears
            // any that were set before.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarHelper.setColor(activity, activity.getResources().getColor(R.color.colorPrimary), 1);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //android4.4以上 android6.0以下设置方式
            if (setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
                // The dark-icon switch worked, so a white bar keeps the icons readable; from 5.0
                // the bar colour can be set directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(0xFFFFFFFF); // 默认状态栏颜
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                } else {
                    // On 4.4 the bar can only be made translucent, so a tint view painted white
                    // sits under it.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    StatusBarTint tintManager = new StatusBarTint(activity);
                    tintManager.setTintEnabled(true);
                    tintManager.setTintResource(android.R.color.white);
                }
            } else if (setMeizuStatusBarDarkMode(activity.getWindow(), true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(0xFFFFFFFF); // 默认状态栏颜
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                } else {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    StatusBarTint tintManager = new StatusBarTint(activity);
                    tintManager.setTintEnabled(true);
                    tintManager.setTintResource(android.R.color.white);
                }
            }

        }
    }

    /**
     * 设置MIUI状态栏深色模式
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            // Every name is looked up at run time, and setExtraFlags is searched on the window's
            // runtime class. Any missing class, field or method throws, and result stays false.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置MEIZU状态栏深色模式
     */
    public static boolean setMeizuStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The local names are crossed: meizuFlags holds the bit constant, and darkFlag
                // holds the per-window int field it is applied to.
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                meizuFlags.setAccessible(true);
                darkFlag.setAccessible(true);
                // The constant is a static field, so the instance argument is null.
                int bit = meizuFlags.getInt(null);
                int value = darkFlag.getInt(lp);
                if (dark) {
                    // Only that one bit changes. For example, value 0b0100 with bit 0b0001 becomes
                    // 0b0101 when dark and stays 0b0100 when not.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                darkFlag.setInt(lp, value);
                // Writing the attributes back is what applies the changed field to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

}
