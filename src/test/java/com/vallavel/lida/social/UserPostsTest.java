package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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

/** Job 39: another user's posts page; following that user. */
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

    /** Follow on the page is kept and shows followed with one more fan; tapped again it unfollows. */
    @Test
    public void followAndUnfollowTheUser() {
        Social.logIn();
        Activity page = Social.open(TaConditionActivity.class, new BundleBuilder().put("user_id", "2").getBundle());
        Social.layOut(page.findViewById(R.id.iRecyclerView));
        TextView follow = page.findViewById(R.id.tv_attention);
        TextView fans = page.findViewById(R.id.tv_fensi_count);
        assertEquals(page.getString(R.string.focus_on), follow.getText().toString());
        assertEquals("4", fans.getText().toString());

        follow.performClick();
        Host.settle();
        assertEquals(page.getString(R.string.has_been_focused_on), follow.getText().toString());
        assertEquals("5", fans.getText().toString());
        assertTrue(Servers.get().records("User/Act/friend").stream().anyMatch(r -> "2".equals(r.get("data_id").getAsString())));

        follow.performClick();
        Host.settle();
        assertEquals(page.getString(R.string.focus_on), follow.getText().toString());
        assertEquals("4", fans.getText().toString());
        assertTrue(Servers.get().records("User/Act/friend").stream().noneMatch(r -> "2".equals(r.get("data_id").getAsString())));
    }
}
