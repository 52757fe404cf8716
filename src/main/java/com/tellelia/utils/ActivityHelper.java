package com.tellelia.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keyboard handling of editing pages.
 */
public class ActivityHelper {

    /**
     * The page shrinks above the soft keyboard instead of being covered by it.
     */
    public static void init(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        KeyboardUtils.hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
