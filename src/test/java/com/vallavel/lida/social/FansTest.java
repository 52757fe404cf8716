package com.vallavel.lida.social;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyFenSiActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: my followers. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The followers count on Mine opens the list of the users who follow me. */
    @Test
    public void followersAreListed() {
        Social.logIn();
        Activity fans = Social.open(MyFenSiActivity.class, new BundleBuilder().put("fensi", "1").getBundle());
        Social.layOut(fans.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(fans);
        assertTrue(texts.toString(), texts.contains("Leader") && texts.contains("Member A"));
    }
}
