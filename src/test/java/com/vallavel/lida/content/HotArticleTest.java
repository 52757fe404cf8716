package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: a hot article opened from the Hot tab is liked, collected and commented on. */
@RunWith(RobolectricTestRunner.class)
public class HotArticleTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void likeCollectAndCommentAHotArticle() {
        Content.logIn();
        // The extras NewHotFragment.onItemClick puts for a hot item.
        Activity detail = Host.launch(Content.screen("ArticleAndCommentDetialActivity",
                "article_id", "101", "style", "3", "title", "Welcome to the app", "content", "<p>Hello.</p>",
                "affix_type", "0", "affix", "", "image", "", "read", "12", "time", "2020-01-01",
                "collect_status", "0", "like_status", "0", "likes", "3", "comments", "0"));

        Content.click(detail, R.id.image_like);
        assertEquals("4", Content.text(detail, R.id.tv_like));
        assertTrue(Content.stored(Servers.get().records("Article/likes"), "article_id", "101"));

        Content.click(detail, R.id.image_collect);
        assertTrue(Content.stored(Servers.get().records("Article/collect"), "article_id", "101"));

        Content.click(detail, R.id.tv_comments);
        Content.type(detail, R.id.edit_content, "Very useful");
        Content.click(detail, R.id.rb_send);
        assertTrue(Content.stored(Servers.get().records("Article/icomment"), "comment", "Very useful"));
        assertEquals("", Content.text(detail, R.id.edit_content));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Activity detail = Host.launch(Content.screen("ArticleAndCommentDetialActivity",
                "article_id", "102", "style", "3", "title", "How to share material", "likes", "1", "comments", "0"));
        Content.click(detail, R.id.tv_comments);
        Content.click(detail, R.id.rb_send);
        assertEquals(detail.getString(R.string.empty_content), Content.toast());
        assertTrue(Servers.get().records("Article/icomment").stream()
                .noneMatch(r -> r.has("article_id") && "102".equals(r.get("article_id").getAsString())));
    }
}
