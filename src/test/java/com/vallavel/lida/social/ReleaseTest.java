package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.PersonsConditionActivity;
import com.vallavel.lida.ui.activity.ReleaseDynamicActivity;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 38: publish a post. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** An empty post is refused with the code's message; a typed post is sent to User/Twitter/add, closes the screen and is listed on my page. */
    @Test
    public void typedPostIsPublished() {
        Social.logIn();
        Activity release = Social.open(ReleaseDynamicActivity.class, null);
        TitleBar titleBar = release.findViewById(R.id.title_bar);
        titleBar.getImgRight().performClick();
        Host.settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        Host.advance(2500);
        ((EditText) release.findViewById(R.id.edit_content)).setText("Morning run done");
        titleBar.getImgRight().performClick();
        Host.settle();
        List<JsonObject> kept = Servers.get().records("User/Twitter/add");
        assertTrue(kept.size() > 0);
        assertEquals("Morning run done", kept.get(kept.size() - 1).get("content").getAsString());
        // the answer is the published post (status "1"): the screen closes
        assertTrue(release.isFinishing());

        // My posts page (the feed header's avatar) lists it.
        Activity mine = Social.open(PersonsConditionActivity.class, new BundleBuilder().put("type", "3").getBundle());
        Social.layOut(mine.findViewById(R.id.iRecyclerView));
        assertTrue(Host.texts(mine).toString(), Host.texts(mine).contains("Morning run done"));
    }
}
