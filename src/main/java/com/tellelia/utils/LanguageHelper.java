/*
 * Chooses and applies the app's UI locale from a language code stored through SpUtils. The static
 * helpers wrapContext and applyAppLocale read that code directly through getSavedLocale, which
 * maps code 1 to English and every other code to simplified Chinese. The singleton created by init
 * keeps a Context, and its attachContext resolves the locale. When no code is saved yet, that
 * resolution derives one from the system language and usually writes it back. init must run before
 * getInstance, saveLanguage or attachContext are used.
 */
package com.tellelia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LanguageHelper {
    /**
     * 简体中文
     */
    private static final int SIMPLIFIED_CHINESE = 0;
    /**
     * 英文
     */
    private static final int ENGLISH = 1;
    /**
     * 繁体
     */
    private static final int TRADITIONAL_CHINESE = 2;
    /**
     * This is null until init runs, and getInstance returns it as it is.
     */
    private static LanguageHelper instance;

    /**
     * This context serves the SpUtils reads and writes and the system-locale lookup; each
     * attachContext call replaces it.
     */
    private Context context;

    private LanguageHelper(Context context) {
        this.context = context;
    }

    /**
     * The JVM default locale is set first. On API 17 and later the method returns a new context
     * built from a copied configuration and leaves the passed context unchanged. On older releases
     * it updates the shared Resources in place and returns the same context.
     */
    private static Context updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    public static LanguageHelper getInstance() {
        if (instance == null) {
            return null;
        }
        return instance;
    }

    /**
     * 获取locale tag
     *
     * @param locale the locale
     * @return the tag of locale
     */
    private String toLocaleTag(Locale locale) {
        String language = locale.getLanguage();// eg. en zh
        String country = locale.getCountry();// eg. US CN TW...
        // This gives, for example, "en_US" or "zh_CN"; a locale with no country gives "en_".
        return language + "_" + country;
    }

    /**
     * 初始化
     *
     * @param context the context
     */
    public static void init(Context context) {
        // Only the first call creates the singleton. Later calls with another context change
        // nothing, so attachContext is how the stored context is replaced.
        if (instance == null) {
            synchronized (LanguageHelper.class) {
                if (instance == null) {
                    instance = new LanguageHelper(context);
                }
            }
        }
    }

    public static Context wrapContext(Context baseContext) {
        // The context returned by updateLocale carries the saved locale; the base context itself
        // is left as it is on API 17 and later.
        return updateLocale(baseContext, getSavedLocale(baseContext));
    }

    /**
     * resolve the  language
     * if user has selected use languages. if use will resolve auto, use the system language.
     *
     * @return the target of the save
     */
    private Locale resolveLocale() {
        Locale targetSave = Locale.SIMPLIFIED_CHINESE;
        //如果用户手动选择了语言则用之 如果用户选择了跟随系统则用系统的语言 所以savedLocale默认为用户配置
        int savedLocale = -1;
        // If the read throws, savedLocale stays -1 and is treated as "nothing saved".
        try {
            savedLocale = SpUtils.getLanguage(context);
        } catch (Exception e) {
        }

        // With nothing saved, the system language decides. Except for Chinese outside mainland
        // China, the chosen code is also saved, so later calls skip this branch. For example, a
        // French system saves ENGLISH and returns English, while zh_TW returns simplified Chinese
        // and saves nothing.
        if (savedLocale == -1) {
            Locale systemLocalTag = getSystemLocale();
            if (systemLocalTag.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                targetSave = Locale.ENGLISH;
                if (context != null) {
                    SpUtils.setLanguage(ENGLISH, context);
                }
            } else if (systemLocalTag.getLanguage().equals("fr")) {
                if (context != null) {
                    SpUtils.setLanguage(ENGLISH, context);
                }
                targetSave = Locale.ENGLISH;
            } else if (TextUtils.equals(systemLocalTag.getLanguage(), Locale.CHINA.getLanguage())) {
                if (TextUtils.equals(systemLocalTag.getCountry(), Locale.CHINA.getCountry())) {
                    targetSave = Locale.SIMPLIFIED_CHINESE;
                    if (context != null) {
                        SpUtils.setLanguage(SIMPLIFIED_CHINESE, context);
                    }
                } else {
                    targetSave = Locale.SIMPLIFIED_CHINESE;
                    toLocaleTag(getSystemLocale());
                }
            } else {
                targetSave = Locale.ENGLISH;
                if (context != null) {
                    SpUtils.setLanguage(ENGLISH, context);
                }
            }
        } else if (savedLocale == LanguageHelper.ENGLISH) {
            targetSave = Locale.ENGLISH;
        } else if (savedLocale == TRADITIONAL_CHINESE) {
            // A saved TRADITIONAL_CHINESE code still resolves to simplified Chinese.
            targetSave = Locale.SIMPLIFIED_CHINESE;
        } else {
            targetSave = Locale.SIMPLIFIED_CHINESE;
            toLocaleTag(getSystemLocale());
        }
        return targetSave;
    }

    /**
     * Unlike resolveLocale, this only reads the stored code, so -1 and TRADITIONAL_CHINESE both
     * give simplified Chinese.
     */
    public static Locale getSavedLocale(Context context) {
        int savedLocale = SpUtils.getLanguage(context);
        switch (savedLocale) {
            case LanguageHelper.ENGLISH:
                return Locale.ENGLISH;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * 这里是应用内切换多语言的方法
     *
     * @param context 上下文
     */
    public static void applyAppLocale(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // This is the application Resources' own configuration object, and it is edited in place.
        Configuration config = resources.getConfiguration();

        Locale savedLocale = getSavedLocale(context);

        config.locale = savedLocale;
        // From API 24 the default LocaleList and the JVM default are also set. The
        // updateConfiguration call below is what applies the locale to these Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(savedLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(savedLocale);
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * 存储用户选择的语言状态
     *
     * @param languageFlag
     */
    public void saveLanguage(int languageFlag) {
        // The flag is stored first, then attachContext reapplies the locale through the singleton,
        // which must already exist.
        SpUtils.setLanguage(languageFlag, context);
        //改变多语言的状态
        LanguageHelper.getInstance().attachContext(context);
    }

    public Locale getSystemLocale() {
        Locale locale;
        // Before API 24 the configuration holds a single locale; from 24 onward, the first entry
        // of the locale list is used.
        if (Build.VERSION.SDK_INT < 24) {
            locale = context.getResources().getConfiguration().locale;
        } else {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        }
        return locale;
    }

    /**
     * 把当前设置的语言状态赋值给对应需要赋语言的context
     */
    public void attachContext(Context context) {
        //更新必须使用的context
        this.context = context;
        if (LanguageHelper.getInstance() == null) {
            return;
        }
        //把要切换的语言赋值给对应的Context
        Locale selectedLanguage = resolveLocale();
        // The configuration of the given context's Resources is changed and written back, so that
        // context's later resource lookups use the resolved locale.
        Configuration config = this.context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(selectedLanguage);
        } else {
            config.locale = selectedLanguage;
        }
        Resources resources = this.context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public int getSavedLanguage() {
        // Each branch returns the stored value unchanged, including -1 when nothing is saved, so
        // the result is always the raw SpUtils code.
        int language = SpUtils.getLanguage(context);

        if (language == LanguageHelper.ENGLISH) {
            return LanguageHelper.ENGLISH;
        } else if (language == LanguageHelper.SIMPLIFIED_CHINESE) {
            return LanguageHelper.SIMPLIFIED_CHINESE;
        } else if (language == LanguageHelper.TRADITIONAL_CHINESE) {
            return LanguageHelper.TRADITIONAL_CHINESE;
        }
        return language;
    }
}
