package com.tellelia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 工具
 * One toast at a time: a new message replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, CharSequence msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId));
    }

    /**
     * Shows the message above the given view; with a null view it shows as a plain toast.
     */
    public static void show(Context context, View anchor, CharSequence msg) {
        if (anchor == null) {
            show(context, msg);
            return;
        }
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Math.max(0, screenHeight - location[1]));
        toast.show();
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }
}
