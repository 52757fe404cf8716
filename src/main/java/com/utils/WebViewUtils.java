package com.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tellelia.utils.SpUtils;

/**
 * WebView helpers: settings, the session cookie and HTML fragments.
 */
public class WebViewUtils {

    public static void initWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * Gives the page at url the app's session ("PHPSESSID"), when there is one.
     */
    public static void syncCookie(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String session = SpUtils.get("PHPSESSID");
        if (TextUtils.isEmpty(session)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "PHPSESSID=" + session);
        cookieManager.flush();
    }

    /**
     * Forgets every web cookie, as at log out.
     */
    public static void clearCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * The last two labels of the address's host, for example "example.com" for
     * "https://m.shop.example.com/a"; "" when there is no host.
     */
    public static String getDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return "";
        }
        String[] labels = host.split("\\.");
        if (labels.length <= 2) {
            return host;
        }
        return labels[labels.length - 2] + "." + labels[labels.length - 1];
    }

    /**
     * An HTML page around a body fragment, sized to the screen, with pictures no wider than it.
     */
    public static String getHtmlData2(String body) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}*{margin:0;padding:0;word-wrap:break-word;}"
                + "body{padding:8px;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
