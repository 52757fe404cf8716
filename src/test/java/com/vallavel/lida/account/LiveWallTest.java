package com.vallavel.lida.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.RidingActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 18: the live broadcast screen with its tabs and the message wall from the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theWallTabShowsTheViewersMessages() {
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidingActivity.class)
                .putExtra("url", System.getProperty("lida.server") + "H5/zhibo.html");
        Activity live = Host.launch(intent);
        List<String> tabs = Host.texts(live);
        assertTrue(String.valueOf(tabs), tabs.contains(live.getString(R.string.chat)) && tabs.contains(live.getString(R.string.message_wall)));
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        Host.settle();
        List<String> texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Go team, see you at the finish!"));
    }
}
