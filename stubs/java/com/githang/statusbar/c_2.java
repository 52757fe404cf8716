// Stand-in for StatusBarCompat (com.githang:status-bar-compat) under the shrunk name the callers
// use: c_2.a(...) is setStatusBarColor(...).
package com.githang.statusbar;

import android.app.Activity;

public class c_2 {

    public static void a(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    public static void a(Activity activity, int color, boolean lightStatusBar) {
        StatusBarCompat.setStatusBarColor(activity, color, lightStatusBar);
    }
}
