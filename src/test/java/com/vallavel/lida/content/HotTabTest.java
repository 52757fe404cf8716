package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the Hot tab lists the hot articles, and a tap opens the article with its comments. */
@RunWith(RobolectricTestRunner.class)
public class HotTabTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theHotTabOpensAHotArticle() {
        Activity main = Host.follow(Content.logIn());
        assertEquals("MainActivity", main.getClass().getSimpleName());
        Content.click(main, R.id.menu_two);
        assertTrue(Host.texts(main).toString(), Host.texts(main).contains("Spring sharing week"));

        Content.clickText(main, "Spring sharing week");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.ArticleAndCommentDetialActivity", detail.getComponent().getClassName());
        assertEquals("106", detail.getStringExtra("article_id"));
    }
}
