package com.tellelia.utils;

import android.content.Context;

/**
 * The app's language choice: 0 simplified Chinese, 1 English, 2 traditional Chinese, kept
 * through SpUtils and applied to the app's resources by LanguageHelper.
 */
public class LanguageManager {
    private static volatile LanguageManager instance;
    private final Context context;

    private LanguageManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * null until init has run.
     */
    public static LanguageManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager(context);
                }
            }
        }
        LanguageHelper.init(context);
    }

    public int getLanguage() {
        return SpUtils.getLanguage(context);
    }

    public void setLanguage(int language) {
        SpUtils.setLanguage(language, context);
        LanguageHelper.applyAppLocale(context);
    }
}
