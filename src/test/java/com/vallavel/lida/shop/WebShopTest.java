package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WeviewbShopActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
