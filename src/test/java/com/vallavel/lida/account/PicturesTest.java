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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the big-picture viewer (from a feed's picture grid) and the full-screen video of a web page. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookBigPictureActivity.class)
                .putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1).putExtra("is_need_download", true);
        Activity viewer = Host.launch(intent);
        ViewPager pager = viewer.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        View second = page(pager, "2");
        assertEquals("/2", ((TextView) second.findViewById(R.id.tv_two)).getText().toString());

        second.findViewById(R.id.img_down).performClick();
        Host.settle();
        assertEquals(viewer.getString(R.string.picture_has_saved), Session.toast());
        second.findViewById(R.id.fl).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aVideoLinkOfAWebPagePlaysFullScreen() throws Exception {
        String base = System.getProperty("lida.server");
        Session.logIn();
        Activity web = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("from", base + "H5/video.html").putExtra("title", ""));
        android.webkit.WebView view = web.findViewById(R.id.webview) instanceof android.webkit.WebView
                ? (android.webkit.WebView) web.findViewById(R.id.webview) : null;
        Object bridge = org.robolectric.Shadows.shadowOf(view).getJavascriptInterface("WVJBNative");
        java.lang.reflect.Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "PlayVideo", "{\"videoName\":\"Tour\",\"videoImage\":\"" + base + "img/v.png\",\"videoLink\":\"" + base + "video/tour.mp4\"}", "cb1");
        Host.settle();
        Intent play = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(base + "video/tour.mp4", play.getStringExtra("url"));
        Activity player = Host.launch(play);
        assertEquals(View.VISIBLE, player.findViewById(R.id.exo_play_context_id).getVisibility());
        player.findViewById(R.id.img_back).performClick();
        assertTrue(player.isFinishing());
    }
}
