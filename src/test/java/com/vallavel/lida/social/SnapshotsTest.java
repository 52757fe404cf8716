package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FindPatActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: snapshot posts. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** A search in Find opens the snapshots matching the words typed. */
    @Test
    public void searchedSnapshotsAreListed() {
        Social.logIn();
        Activity snaps = Social.open(FindPatActivity.class, new BundleBuilder().put("k", "salad").getBundle());
        Social.layOut(snaps.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(snaps);
        assertTrue(texts.toString(), texts.contains("Green salad with eggs"));
        assertFalse(texts.toString(), texts.contains("Oat porridge with milk"));
    }
}
