package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebActivity;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;
import com.tellelia.cons.HttpConfig;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The H5 shop and its pay bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebShopTest {

    /** Mine's shop link opens the shop page; when the page asks to pay, no WeChat app answers. */
    @Test
    public void shopPageAsksForWeChat() throws Exception {
        Activity main = Host.main();
        Activity page = Host.mineRow(main, "Online shop");
        assertTrue(String.valueOf(page), page instanceof WeviewbShopActivity);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(System.getProperty("lida.server") + "H5/shop", shadowOf(web).getLastLoadedUrl());

        // the shop page's script calls the app's pay handler
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "openPay", "{\"orderid\":\"901\"}", "cb1");
        Host.settle();
        assertEquals(page.getString(R.string.version_low), ShadowToast.getTextOfLatestToast());
        Intent market = shadowOf(page).getNextStartedActivity();
        assertTrue(String.valueOf(market), market != null && String.valueOf(market.getData()).contains("com.tencent.mm"));
    }

    /** The college page (as a "webView=college" link opens it) pays its order; WeChat then answers that the payment was cancelled. */
    @Test
    public void collegePagePaysItsOrderAndHearsTheCancel() throws Exception {
        Host.main();
        // opened by Intent, with the extras the app's "webView=college" links give: no seeded page links there
        String url = System.getProperty("lida.server") + "H5/help.html?webView=college";
        Activity page = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("from", url).putExtra("title", "http"));
        WebView web = page.findViewById(R.id.webview);
        // what the app sends its server
        List<String> sent = new ArrayList<>();
        new OkHttpUtils(HttpConfig.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            sent.add(chain.request().url().encodedPath() + "?" + body.readUtf8());
            return chain.proceed(chain.request());
        }).build());
        Method call = shadowOf(web).getJavascriptInterface("WVJBNative").getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(shadowOf(web).getJavascriptInterface("WVJBNative"), "openPay", "{\"url\":\"" + url + "\",\"orderid\":\"901\"}", "cb1");
        Host.settle();
        new OkHttpUtils(HttpConfig.getOkHttpClient());
        assertTrue(sent.toString(), sent.contains("/User/Pay/app_order_pay?order_id=901"));
        // WeChat's callback screen posts a cancel with its code (-2)
        RxBus.getInstance().post(new EventMessage(2072, -2));
        Host.settle();
        assertEquals("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._respond(\"cb1\",\"-2\")", shadowOf(web).getLastEvaluatedJavascript());
    }
}
