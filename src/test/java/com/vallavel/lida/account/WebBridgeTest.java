/*
 * Robolectric tests that open the help card from the main screen into WebviewActivity and then act
 * as the page's script by reflectively calling methods on objects registered on the WebView as
 * JavaScript interfaces. js looks up a bridge method by name and argument count, while callHandler
 * always goes through the WVJBNative object's three-String call and then settles. helpPage repeats
 * the first test's opening steps so the later tests start on the same web screen. The page address
 * is built from the lida.server system property, which the first test also fetches over HTTP to
 * check its HTML.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.WebviewActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The home's help card opens its H5 page in the web screen, whose script reaches the app through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** What the page's script does: calls a method of an object the app put on window. */
    private static Object js(WebView web, String object, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(object);
        for (Method m : bridge.getClass().getMethods()) {
            // Matching is by name and argument count only, so the first such method in getMethods
            // order wins; the argument types must still fit, or invoke throws
            // IllegalArgumentException.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                return m.invoke(bridge, args);
            }
        }
        // Reached when no public method has that name and arity, for example closeActivity called
        // with one argument.
        throw new NoSuchMethodException(method);
    }

    /** What the page's script does through the bridge: WebViewJavascriptBridge.callHandler(name, data). */
    private static void callHandler(WebView web, String name, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("WVJBNative");
        // getMethod needs the exact (String, String, String) signature.
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        // A public method of a non-public class throws IllegalAccessException on a reflective
        // invoke from another package unless it is made accessible.
        call.setAccessible(true);
        // The third argument is left empty; the handler is sent only the name and the JSON text.
        call.invoke(bridge, name, json, "");
        // Settling runs the work the handler posted, so the caller's assertions see its effects.
        Host.settle();
    }

    /** Main's help card, tapped: the web screen it opens. */
    private static Activity helpPage() {
        Activity main = Host.main();
        // The main screen gets 3000 ms of its clock before the tap, as in each test that opens the
        // card.
        Host.advance(3000);
        Host.tapText(main, "Help centre");
        return Host.follow(main);
    }

    @Test
    public void theHelpPageLoadsAndItsScriptReachesTheApp() throws Exception {
        Activity main = Host.main();
        Host.advance(3000);
        Host.tapText(main, "Help centre");
        Activity web = Host.follow(main);
        // The message argument prints the opened activity, or "null", when the check fails.
        assertTrue(String.valueOf(web), web instanceof WebviewActivity);
        assertTrue(Host.texts(web).toString(), !Host.texts(web).contains("Tv"));
        // no error or retry views, no audio strip or video player: the code shows these only at times
        assertTrue(Host.texts(web).toString(), !Host.texts(web).contains("Refresh") && !Host.texts(web).contains("Again"));
        // isShown is false when the view or any of its ancestors is not visible.
        assertTrue(!web.findViewById(com.vallavel.lida.R.id.progressbar).isShown() && !web.findViewById(com.vallavel.lida.R.id.exo_play_context_id).isShown()
                && !web.findViewById(com.vallavel.lida.R.id.image_gif).isShown());
        // the page's load shows as a bar that the code fills, not as a spinner
        assertTrue(!((android.widget.ProgressBar) web.findViewById(com.vallavel.lida.R.id.progressbar1)).isIndeterminate());
        List<WebView> views = new ArrayList<>();
        Host.views(web.getWindow().getDecorView(), WebView.class, views);
        // Takes the first WebView in the decor tree; get(0) throws if the screen holds none.
        WebView page = views.get(0);
        String url = System.getProperty("lida.server") + "H5/help.html";
        // startsWith lets a query string appended to the page address still pass.
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()), String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(url));
        // what the page shows is the help page's words, no JSON
        try (okhttp3.Response shown = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute()) {
            String words = shown.body().string();
            assertTrue(words, shown.header("Content-Type").startsWith("text/html") && words.contains("<h1>Help centre</h1>"));
        }

        js(page, "Android", "toast", "from the page");
        Host.settle();
        assertEquals("from the page", ShadowToast.getTextOfLatestToast());
        js(page, "Android", "closeActivity");
        Host.settle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void openedOfflineTheRetryOnceOnlineSetsUpThePageWithItsBridge() throws Exception {
        Activity main = Host.main();
        Host.advance(3000);
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, the web screen opens as if offline; the saved info is put back
        // before the retry tap.
        shadowOf(net).setActiveNetworkInfo(null);
        Host.tapText(main, "Help centre");
        Activity web = Host.follow(main);
        shadowOf(net).setActiveNetworkInfo(online);
        Host.tap(web.findViewById(R.id.button_again));
        // The retry may start a new WebviewActivity, so the loop keeps the last resumed one it
        // finds, or the first screen if none.
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof WebviewActivity) web = shown;
        }
        callHandler(web.findViewById(R.id.webview), "closeWin", "{}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aTrackThePagePlaysPausesAndPlaysOnAtTapsOnItsStripAndASecondTrackReplacesIt() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Players are collected in creation order: get(0) is the first track and get(1) is the
        // replacement.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        String track = System.getProperty("lida.server") + "audio/lesson4.mp3";
        // The track is registered with a 120000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), new ShadowMediaPlayer.MediaInfo(120000, 0));
        Activity web = helpPage();
        // Only the link is set; the name and image are empty.
        String play = "{\"musicName\":\"\",\"musicImage\":\"\",\"musicLink\":\"" + track + "\"}";
        callHandler(web.findViewById(R.id.webview), "playMusic", play);
        // The first tap on the strip pauses the playing track, and the second tap resumes it.
        Host.tap(web.findViewById(R.id.image_gif));
        assertTrue(!players.get(0).isPlaying());
        Host.tap(web.findViewById(R.id.image_gif));
        assertTrue(players.get(0).isPlaying());
        Host.advance(3000);
        // After 3000 ms of playback, a progress of at least 2000 leaves room for a second of
        // slack.
        assertTrue(((SeekBar) web.findViewById(R.id.progressbar)).getProgress() >= 2000);
        callHandler(web.findViewById(R.id.webview), "playMusic", play);
        // The same JSON sent again ends the first player in state END and starts a second one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
    }

    @Test
    public void aNoticeWithAWebAddressOpensThatAddress() throws Exception {
        String address = System.getProperty("lida.server") + "H5/help.html";
        // The notice has an empty androidurl, so only its weburl is set.
        callHandler(helpPage().findViewById(R.id.webview), "pushNotice", "{\"title\":\"T\",\"content\":\"C\",\"androidurl\":\"\",\"weburl\":\"" + address + "\"}");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted with id 0 carries the address in the "from" extra of its content
        // intent.
        assertEquals(address, shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent().getStringExtra("from"));
    }

    /**
     * This test has no assertion; it passes when the handler call and the settle that follows it
     * return without throwing.
     */
    @Test
    public void readingAnEmptyClipboardKeepsTheAppRunning() throws Exception {
        // the handler runs on the main thread, where a throw ends the app (and fails the call's settle)
        callHandler(helpPage().findViewById(R.id.webview), "getClip", "{}");
    }
}
