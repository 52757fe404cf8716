package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 22: searching articles by a word lists the articles that contain it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSearchTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void searchArticlesByAWord() {
        Activity search = Host.launch(Content.screen("SearchArticlesActivity"));
        Content.type(search, R.id.edit_content, "Healthy");
        Content.click(search, R.id.tv_commits);
        Activity result = Host.follow(search);
        assertEquals("SearchArticlesResultActivity", result.getClass().getSimpleName());
        List<String> texts = Host.texts(result);
        assertTrue(texts.toString(), texts.contains("Healthy eating"));
        assertFalse(texts.contains("Morning walks"));
    }

    @Test
    public void anEmptySearchIsRefused() {
        Activity search = Host.launch(Content.screen("SearchArticlesActivity"));
        Content.click(search, R.id.tv_commits);
        assertEquals(search.getString(R.string.search_content_cannot_be_empty), Content.toast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
