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

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the big-picture viewer (from a feed's picture grid): paging, saving, closing. */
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
}
