package com.tellelia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;

/**
 * Opens the screen that a server-sent address names.
 * An app address is an Activity class name with optional query parameters, for example
 * "com.vallavel.lida.ui.activity.ArticleDetailActivity?article_id=12&from=1"; the parameters
 * become String extras. A short name ("RidingActivity") is looked up in the app's screen packages.
 * A web address (http or https) opens the app's web screen with the address under "from".
 */
public class UrlRouter {
    private static final String TAG = "UrlRouter";
    private static final String WEB_ACTIVITY = "com.vallavel.lida.ui.activity.WebviewActivity";
    private static final String[] PACKAGES = {
            "com.vallavel.lida.ui.activity.",
            "com.vallavel.lida.ui.administration.",
            "com.vallavel.lida.ui.stockfactory.activity.",
            "com.vallavel.lida.ui.activity.sectionactivity.",
            "com.vallavel.lida.",
    };

    public static void startActivityByUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        url = url.trim();
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Class<?> web = findClass(WEB_ACTIVITY);
            if (web == null) {
                return;
            }
            intent = new Intent(context, web);
            intent.putExtra("from", url);
        } else {
            Class<?> target = findClass(stripQuery(url));
            if (target == null || !Activity.class.isAssignableFrom(target)) {
                Log.w(TAG, "no screen for " + url);
                return;
            }
            intent = new Intent(context, target);
            Bundle extras = toBundle(url);
            if (!extras.isEmpty()) {
                intent.putExtras(extras);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The class name part of an app address, without "?…".
     */
    public static String stripQuery(String url) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        return (q >= 0 ? url.substring(0, q) : url).trim();
    }

    /**
     * The query parameters of an app address as String extras.
     */
    public static Bundle toBundle(String url) {
        Bundle bundle = new Bundle();
        if (url == null) {
            return bundle;
        }
        int q = url.indexOf('?');
        if (q < 0 || q == url.length() - 1) {
            return bundle;
        }
        for (String pair : url.substring(q + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            if (!key.isEmpty()) {
                bundle.putString(Uri.decode(key), Uri.decode(value));
            }
        }
        return bundle;
    }

    /**
     * True for null, an empty text or an empty collection.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        return value instanceof Collection && ((Collection<?>) value).isEmpty();
    }

    private static Class<?> findClass(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // a short name: try the app's screen packages
        }
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // next package
            }
        }
        return null;
    }
}
