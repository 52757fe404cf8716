package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.TaConditionActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 39: another user's posts page. */
@RunWith(RobolectricTestRunner.class)
public class UserPostsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** A follower's row opens that user's page, which lists that user's posts only. */
    @Test
    public void userPageListsTheirPosts() {
        Social.logIn();
        Activity page = Social.open(TaConditionActivity.class, new BundleBuilder().put("user_id", "2").getBundle());
        Social.layOut(page.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(page);
        assertTrue(texts.toString(), texts.contains("Ten kilometres this morning"));
        assertFalse(texts.toString(), texts.contains("Salad for lunch"));
    }
}
