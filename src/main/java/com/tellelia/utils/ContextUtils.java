package com.tellelia.utils;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
