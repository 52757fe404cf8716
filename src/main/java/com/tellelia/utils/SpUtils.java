package com.tellelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tellelia.AppManager;

import java.util.Map;

/**
 * SharedPreferences 存储工具
 * All values live in one preferences file of the application context. The methods are static;
 * getInstance() (and its older names init, open, edit, getInstence, getIntence) returns the one
 * instance, so calls written as SpUtils.getInstance().put(...) reach the same store.
 * Readers convert what is stored: a value written as an int can be read with getString and a
 * number written as a String can be read with getInt.
 */
public class SpUtils {
    private static final String FILE_NAME = "app_data";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEPOT = "Depot";
    private static volatile SpUtils instance;

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    public static SpUtils init() {
        return getInstance();
    }

    public static SpUtils open() {
        return getInstance();
    }

    public static SpUtils edit() {
        return getInstance();
    }

    public static SpUtils getInstence() {
        return getInstance();
    }

    public static SpUtils getIntence() {
        return getInstance();
    }

    private static SharedPreferences sp() {
        return AppManager.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据, the type of the value decides how it is stored; other objects are stored as JSON.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Number || value instanceof CharSequence) {
            editor.putString(key, value.toString());
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void saveString(String key, String value) {
        put(key, value);
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void putParam(String key, Object value) {
        put(key, value);
    }

    private static Object raw(String key) {
        Map<String, ?> all = sp().getAll();
        return all.get(key);
    }

    public static String get(String key) {
        return getString(key, "");
    }

    public static String getValue(String key) {
        return getString(key, "");
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        Object value = raw(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        Object value = raw(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value) || "1".equals(value);
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return defValue;
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        sp().edit().clear().apply();
    }

    /**
     * Writes pending changes to disk now.
     */
    public static void commit() {
        sp().edit().commit();
    }

    /**
     * The chosen language: 0 simplified Chinese, 1 English, 2 traditional Chinese, -1 not chosen.
     */
    public static int getLanguage(Context context) {
        return getInt(KEY_LANGUAGE, -1);
    }

    public static void setLanguage(int language, Context context) {
        put(KEY_LANGUAGE, language);
    }

    public static void saveLanguage(int language, Context context) {
        setLanguage(language, context);
    }

    /**
     * The stored "Depot" edition: 2 is the international one.
     */
    public static int getDepot(Context context) {
        return getInt(KEY_DEPOT);
    }

    /**
     * 1 for the international edition ("Depot" 2), else 0.
     */
    public static int getCountryFlag(Context context) {
        return getInt(KEY_DEPOT) == 2 ? 1 : 0;
    }

    public static int getAreaType(Context context) {
        return getCountryFlag(context);
    }

    public static int getEditionType(Context context) {
        return getCountryFlag(context);
    }

    public static int getLoginType(Context context) {
        return getCountryFlag(context);
    }

    /**
     * Base URL of the agent user center for the stored edition.
     */
    public static String getServerUrl(Context context) {
        if (getInt(KEY_DEPOT) == 2) {
            return "http://en.api.example/ServiceAPI/usercenter/";
        }
        return "http://k.api.example/ServiceAPI/usercenter/";
    }

    public static String getToken(Context context) {
        return getServerUrl(context);
    }
}
