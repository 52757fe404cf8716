package com.tellelia.utils;

import android.app.Activity;

/**
 * Window set-up of full-screen pages.
 */
public class WindowUtils {

    /**
     * The page draws under a transparent status bar.
     */
    public static void init(Activity activity) {
        ScreenUtils2.handleStatusBar(activity);
    }
}
