/*
 * Opens four screens in Robolectric by launching each with the extras it reads, then checks the
 * views, toasts and started intents they produce, and whether the activity finishes. Image and
 * video URLs are built from the lida.server system property, and Servers.get() is called once
 * before any test. The picture test taps on pages of a ViewPager. The web test calls the page's
 * JavaScript bridge by reflection. The preview tests register media with ShadowMediaPlayer, or
 * leave all extras out.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LookBigPictureActivity;
import com.vallavel.lida.ui.activity.VideoPlayActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;

import java.util.ArrayList;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import com.vallavel.lida.ui.activity.PreviewVideoActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The big-picture viewer (from a feed's picture grid), the full-screen video of a web page and the video preview. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Runs once before every test in the class, so whatever Servers.get() sets up exists before
     * the first screen asks for a URL.
     */
    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * Scans only the pages the pager has attached as children. With two pictures and current item
     * 1, both are attached. Returns null when no tv_one matches, and the caller then fails on its
     * next findViewById.
     */
    private static View page(ViewPager pager, String number) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (number.equals(((TextView) page.findViewById(R.id.tv_one)).getText().toString())) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void theTappedPictureShowsAndCanBeSavedAndClosed() {
        String base = System.getProperty("lida.server");
        ArrayList<String> urls = new ArrayList<>();
        urls.add(base + "img/p1.png");
        urls.add(base + "img/p2.png");
        // Index 1 is the second of the two URLs, so the pager must start on item 1, whose tv_one
        // reads "2" and tv_two "/2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBigPictureActivity.class)
                .putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1).putExtra("is_need_download", true);
        Activity viewer = Host.launch(intent);
        ViewPager pager = viewer.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        View second = page(pager, "2");
        assertEquals("/2", ((TextView) second.findViewById(R.id.tv_two)).getText().toString());

        // Host.settle() lets the save finish before the latest toast is compared.
        second.findViewById(R.id.img_down).performClick();
        Host.settle();
        assertEquals(viewer.getString(R.string.picture_has_saved), Session.toast());
        // A tap on the page's fl frame is expected to finish the viewer.
        second.findViewById(R.id.fl).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aVideoLinkOfAWebPagePlaysFullScreen() throws Exception {
        String base = System.getProperty("lida.server");
        Session.logIn();
        Activity web = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("from", base + "H5/video.html").putExtra("title", ""));
        // If the webview id is not a WebView, view stays null and the shadowOf call below fails.
        android.webkit.WebView view = web.findViewById(R.id.webview) instanceof android.webkit.WebView
                ? (android.webkit.WebView) web.findViewById(R.id.webview) : null;
        // Fetches the object registered under the name WVJBNative and calls its declared
        // call(handler, json, callbackId) as the page script would. setAccessible lets the call go
        // through even if the method is not public.
        Object bridge = org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("WVJBNative");
        java.lang.reflect.Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "PlayVideo", "{\"videoName\":\"Tour\",\"videoImage\":\"" + base + "img/v.png\",\"videoLink\":\"" + base + "video/tour.mp4\"}", "cb1");
        Host.settle();
        // The started intent is only recorded, so the player is launched by hand from it. Its url
        // extra must equal the JSON videoLink.
        Intent play = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(base + "video/tour.mp4", play.getStringExtra("url"));
        Activity player = Host.launch(play);
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_play_context_id).getVisibility());
        Host.tap(player.findViewById(R.id.img_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void aPreviewVideoGrowsFromItsTilePlaysWhenReadyAndATapClosesIt() {
        String path = System.getProperty("lida.server") + "video/preview.mp4";
        // MediaInfo(5000, 0) gives a 5000 ms video with no preparation delay, so the shadow player
        // can prepare this path as soon as it gets a surface.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // the intent MineInfoCountView.startPreviewActivity builds (nothing in the app calls it)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class)
                .putExtra("left", 0).putExtra("top", 480).putExtra("width", 360).putExtra("height", 200)
                .putExtra("path", path).putExtra("mediaWidth", 640).putExtra("mediaHeight", 360).putExtra("rotateAngle", 0);
        Activity preview = Host.launch(intent);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.lay_load).getVisibility());
        // the system hands the video view its surface
        ((TextureView.SurfaceTextureListener) preview).onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // Advancing 100 ms lets the zero-delay preparation complete. After that the loading layout
        // and the background image must both be GONE.
        Host.advance(100);
        assertEquals(View.GONE, preview.findViewById(R.id.lay_load).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.img_bg).getVisibility());
        // A click on drag_view closes the preview.
        preview.findViewById(R.id.drag_view).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aPreviewWithoutAVideoSaysItCannotLoadAndCloses() {
        // Without a path extra the preview has nothing to play: it shows the load_error toast and
        // finishes during launch.
        Activity preview = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class));
        assertEquals(preview.getString(R.string.load_error), Session.toast());
        assertTrue(preview.isFinishing());
    }
}
