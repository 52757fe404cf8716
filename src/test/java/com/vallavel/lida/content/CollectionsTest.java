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

/** Job 24: my collections list the articles I collected, and open them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myCollectionsShowTheCollectedArticle() {
        Content.logIn();
        // MineModuleView's "collect" module opens the screen with no extras.
        Activity collect = Host.launch(Content.screen("MineCollectActivity"));
        assertTrue(Host.texts(collect).contains("How to share material"));

        // A tap opens the collected article itself (Article/info by its id).
        Content.clickText(collect, "How to share material");
        Activity article = Host.follow(collect);
        assertEquals("How to share material", Content.text(article, R.id.tv_article_title));
    }
}
