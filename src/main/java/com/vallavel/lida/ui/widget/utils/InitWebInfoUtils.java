/*
 * Sets up a WVJBWebView for the app's H5 pages and gives page scripts a set of native callbacks.
 * Both initWeb overloads apply the same settings and add app and device fields to the user agent.
 * They differ only in the bridge object they register, WebAppInterface or WebAppInterface2, and it
 * is registered under both "Android" and "need". A page calling openPay stores its order id in the
 * shared static order_id. In WebAppInterface2 the call then goes through setPay and the request
 * object's orderPay, and on status 1 the returned WeChatPayInfo is passed to WeChatShare.pay.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.vallavel.lida.App;
import com.vallavel.lida.ui.fragment.MineFragment;
import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.widget.WebHeadView;
import com.tellelia.common.request.RequestInter;
import com.tellelia.ui.mvp.model.WeChatPayInfo;
import com.tellelia.utils.AppInfoUtils;
import com.tellelia.utils.RequestUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.utils.callback.OnStringAcceptListener;
import com.tellelia.utils.share.WeChatShare;

import java.util.HashMap;
import java.util.Map;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class InitWebInfoUtils {

    /**
     * h5 传入的订单编号
     */
    static String  order_id;

    /**
     * Registers a WebAppInterface, which only records order ids. Call this before loading a URL,
     * because objects injected with addJavascriptInterface only appear to JavaScript after the
     * next page load.
     */
    public static void  initWeb(Context context, WebHeadView web_title,
                                WVJBWebView mWebView, ProgressBar webProgressBar) {

        // A maximum of 100 lets a 0–100 page-load percentage map directly onto the bar.
        webProgressBar.setMax(100);
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // Every load goes to the network instead of the HTTP cache, even though app cache and DOM
        // storage are enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDatabaseEnabled(true);

        int versionCode = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());

        // Key/value pairs are joined with ";" and "/". Nothing separates "type/" from the default
        // agent, so with version code 12 and name 1.2.0 the result ends in
        // "...Safari/537.36type/android;app_version_code/12;app_version_name/1.2.0;phone_brand/...".
        String useragent = webSettings.getUserAgentString() + "type/" + "android" + ";" + "app_version_code/" + versionCode + ";" + "app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" + "phone_brand/" + Build.BRAND + ";" + "phone_model/" + Build.MODEL + ";" + "system_version_code/" + Build.VERSION.SDK_INT + ";" + "system_version_name/" + Build.VERSION.RELEASE;


        webSettings.setUserAgentString(useragent);


        // Built-in zoom is turned on with the on-screen buttons hidden, but setSupportZoom(false)
        // further down switches zoom support off, so the page ends up not zoomable.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        WebAppInterface webAppInterface = new WebAppInterface(context);
        // The same instance is exposed under two names, so scripts written against either global
        // reach identical methods and state.
        mWebView.addJavascriptInterface(webAppInterface, "Android");
        mWebView.addJavascriptInterface(webAppInterface, "need");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // From API 21 the WebView blocks mixed content by default. Compatibility mode lets an
        // HTTPS page load some HTTP subresources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 适配安卓5.0版本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        webSettings.setSupportZoom(false);


    }

    /**
     * Identical to the overload above except that it registers WebAppInterface2 bound to
     * requestInter, so a page's openPay starts a payment at once.
     */
    public static void  initWeb(Context context, WebHeadView web_title,
                                WVJBWebView mWebView, ProgressBar webProgressBar, RequestInter requestInter) {

        webProgressBar.setMax(100);
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDatabaseEnabled(true);

        int versionCode = AppInfoUtils.getVersionCode(App.getInstance().getApplicationContext());

        String useragent = webSettings.getUserAgentString() + "type/" + "android" + ";" + "app_version_code/" + versionCode + ";" + "app_version_name/" + AppInfoUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" + "phone_brand/" + Build.BRAND + ";" + "phone_model/" + Build.MODEL + ";" + "system_version_code/" + Build.VERSION.SDK_INT + ";" + "system_version_name/" + Build.VERSION.RELEASE;


        webSettings.setUserAgentString(useragent);


        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);

        WebAppInterface2 webAppInterface = new WebAppInterface2(context, requestInter);
        mWebView.addJavascriptInterface(webAppInterface, "Android");
        mWebView.addJavascriptInterface(webAppInterface, "need");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 适配安卓5.0版本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        webSettings.setSupportZoom(false);


    }

    public static class WebAppInterface {

        public WebAppInterface(Context context) {
            this.context = context;
        }

        Context context;

        /**
         * Show a toast from the web page
         */

        @JavascriptInterface
        public void toast(String toast) {
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }

        /**
         * 记录订单编号
         */
        @JavascriptInterface
        public void openPay(String order_id) {
            InitWebInfoUtils.order_id = order_id;
        }


        @JavascriptInterface
        public void setNoti(int time){

            // Copies the page-supplied int into the menuStyle field of the MineFragment instance.
            // A null from getInstance() would throw inside the bridge call.
            MineFragment.getInstance().menuStyle = time;

        }


        @JavascriptInterface
        public void closeActivity() {
        }

        /**
         * 返回 name 用户名字
         */
        @JavascriptInterface
        public String user_name() {
             return UserInfo.getLocalInfo().getUserName();
        }




        /**
         * 返回 uid
         */
        @JavascriptInterface
        public String uid() {
             return UserInfo.getLocalInfo().user_id;
        }


        /**
         * 返回 头像地址
         */
        @JavascriptInterface
        public String user_avatar() {

            return UserInfo.getLocalInfo().getUserAvatar();

        }



    }


    /**
     * Exposes the same script methods as WebAppInterface, but openPay also sends the payment
     * request through the RequestInter given at construction.
     */
    public static class WebAppInterface2 {

        public WebAppInterface2(Context context, RequestInter requestInter) {
            this.context = context;
            this.requestInter = requestInter;
        }

        Context context;
        RequestInter requestInter;

        /**
         * Show a toast from the web page
         */

        @JavascriptInterface
        public void toast(String toast) {
            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }

        /**
         * 记录订单编号并发起支付
         */
        @JavascriptInterface
        public void openPay(String localOrderId) {
            // The id is stored in the shared field before the request is sent, so it stays
            // recorded even if payment then fails.
            order_id = localOrderId;
            setPay(localOrderId, context, requestInter);

        }


        @JavascriptInterface
        public void setNoti(int time){

            MineFragment.getInstance().menuStyle = time;

        }


        /**
         * 返回 name 用户名字
         */
        @JavascriptInterface
        public String user_name() {
            return UserInfo.getLocalInfo().getUserName();
        }

        /**
         * 返回 uid
         */
        @JavascriptInterface
        public String uid() {
            return UserInfo.getLocalInfo().user_id;
        }


        /**
         * 返回 头像地址
         */
        @JavascriptInterface
        public String user_avatar() {

            return UserInfo.getLocalInfo().getUserAvatar();

        }

        @JavascriptInterface
        public void closeActivity() {
        }


    }


    /**
     * 订单支付
     */
    public static void setPay(String id, Context context) {

        // Posts the order id to "User/Pay/app_order_pay". Status "1" means content carries the
        // WeChat pay parameters as JSON text.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);

        RequestUtils.post(context, "User/Pay/app_order_pay", params,
                new OnStringAcceptListener() {
                    @Override
                    public boolean onAcceptData(Object content, String msg, String status) {
                        // Status is compared as a string, so a null status would throw here. For
                        // "-1" the method does nothing.
                        if (status.equals("-1")) {

                        } else if (status.equals("1")) {

                            Gson gson = new Gson();
                            // String.valueOf turns the content back into text so Gson can parse it
                            // into WeChatPayInfo.
                            WeChatPayInfo info = gson.fromJson(String.valueOf(content), WeChatPayInfo.class);
                            testWxPay(info, context);


                        } else {

                            // Any status other than "-1" or "1" shows the server's message to the
                            // user.
                            ToastUtils.show(context, msg);

                        }
                        return false;
                    }
                });

    }



    /**
     * 订单支付
     */
    public static void setPay(String id, Context context, RequestInter requestInter) {




        // Here the response arrives already parsed. Status 1 casts getData() to WeChatPayInfo, so
        // data of any other type would throw a ClassCastException. Every other status shows
        // getMsg().
        requestInter.orderPay(id, res -> {

            if(res.getStatus()==1)
                testWxPay((WeChatPayInfo)res.getData(),context);
            else{
                ToastUtils.show(context, res.getMsg());

            }
            return false;
        });

    }


    /**
     * Both setPay overloads reach WeChatShare.pay through this method once the server returns pay
     * parameters.
     */
    private static void testWxPay(WeChatPayInfo info, Context context) {

        WeChatShare.pay(context, info);

    }

}
