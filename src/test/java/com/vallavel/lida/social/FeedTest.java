package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 37: open a post of the feed, like it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The post shows its text; a like is kept and counted; an empty comment is refused, a typed one is kept and listed under the post. */
    @Test
    public void commentOnAPost() {
        Social.logIn();
        Activity post = Social.open(ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", "301").getBundle());
        Social.layOut(post.findViewById(R.id.iRecyclerView));
        Host.show(post);
        assertTrue(Host.texts(post).toString(), Host.texts(post).contains("Ten kilometres this morning"));

        TextView likes = post.findViewById(R.id.tv_like_num);
        assertEquals("1", likes.getText().toString());
        post.findViewById(R.id.linear_like).performClick();
        Host.settle();
        assertEquals("2", likes.getText().toString());
        assertTrue(Servers.get().records("User/Twitter/ilike").stream().anyMatch(r -> "301".equals(r.get("twitter_id").getAsString())));

        ArticleBottomCommentsView write = post.findViewById(R.id.write_comments);
        write.getRbSend().performClick();
        Host.settle();
        assertEquals(post.getString(R.string.enter_comment_content), ShadowToast.getTextOfLatestToast());

        write.getEditContent().setText("Well done");
        write.getRbSend().performClick();
        Host.settle();
        List<JsonObject> kept = Servers.get().records("User/Twitter/icomment");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("301", sent.get("twitter_id").getAsString());
        assertEquals("Well done", sent.get("comment").getAsString());

        // Opened again, the post counts its comment and lists it.
        Activity again = Social.open(ConditionDetailActivity.class, new BundleBuilder().put("twitter_id", "301").getBundle());
        Social.layOut(again.findViewById(R.id.iRecyclerView));
        assertTrue(Host.texts(again).toString(), Host.texts(again).contains("Well done"));
    }
}
