package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;

import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15: an H5 page of the stand-in in the web screen, and the page calling the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView hit = find(g.getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** What the page's script does: calls a method of an object the app put on window. */
    private static Object js(WebView web, String object, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(object);
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    public void thePageIsLoadedAndItsScriptReachesTheApp() throws Exception {
        Session.logIn();
        String page = System.getProperty("lida.server") + "H5/help.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("from", page).putExtra("title", "Help");
        Activity web = Host.launch(intent);
        WebView view = webView(web);
        assertTrue(String.valueOf(shadowOf(view).getLastLoadedUrl()), String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(page));

        js(view, "Android", "toast", "from the page");
        Host.settle();
        assertEquals("from the page", Session.toast());
        js(view, "Android", "closeActivity");
        Host.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void afterTheMallStoredTheUserThePageReadsItsUidAndName() throws Exception {
        Session.logIn();
        // the home's shop button opens the mall, which loads the user and keeps the record
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), ShoppingMallHomeActivity.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("from", System.getProperty("lida.server") + "H5/help.html").putExtra("title", "Help");
        WebView view = webView(Host.launch(intent));

        assertEquals("1", js(view, "need", "uid"));
        assertEquals("Demo", js(view, "Android", "user_name"));
    }
}
