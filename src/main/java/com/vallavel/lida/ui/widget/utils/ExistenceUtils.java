/*
 * Reports whether an activity is finishing or, on API 17 and later, already destroyed.
 */
package com.vallavel.lida.ui.widget.utils;

import android.app.Activity;
import android.os.Build;

public class ExistenceUtils {
    public static boolean isExistence(Activity activity) {
        return Build.VERSION.SDK_INT >= 17 ? (activity.isFinishing() || activity.isDestroyed()) : (activity.isFinishing());
    }
}
