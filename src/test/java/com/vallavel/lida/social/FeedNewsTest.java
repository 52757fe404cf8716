package com.vallavel.lida.social;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MsgConditionsActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: the feed's notifications. */
@RunWith(RobolectricTestRunner.class)
public class FeedNewsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The feed header's news count opens the notifications: who did what on which post. */
    @Test
    public void notificationsAreListed() {
        Social.logIn();
        Activity news = Social.open(MsgConditionsActivity.class, new BundleBuilder().put("user_id", "1").put("num", "1").getBundle());
        Social.layOut(news.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(news);
        assertTrue(texts.toString(), texts.contains("Member A") && texts.contains("Ten kilometres this morning"));
    }
}
