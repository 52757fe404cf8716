package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hot articles (home card "Need picks") open an article; an article search lists the articles the app shows holding the word (in any case), each as its own record keeps it, a result row opens its article, and an empty search is refused. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSearchTest {

    @Test
    public void aHotArticleOpens() {
        Activity main = Host.main();
        Host.tapText(main, "Need picks");
        Activity hot = Host.follow(main);
        Host.tapText(hot, "Morning audio lesson");
        assertEquals("Morning audio lesson", Content.text(Host.follow(hot), R.id.tv_article_title));
    }

    @Test
    public void searchArticlesByAWord() {
        Activity main = Host.main();
        // the Mine menu's entry (User/Nav/user_center) that names SearchArticlesActivity
        Activity search = Host.mineRow(main, "Article search");
        assertFalse(Host.texts(search).contains("Commit"));
        assertEquals("Words in the article", ((EditText) search.findViewById(R.id.edit_content)).getHint().toString());
        Host.tapText(search, "Search");
        assertEquals(search.getString(R.string.search_content_cannot_be_empty), Content.toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // the word in any case finds the articles the app shows: Material's poster (Article/lists) and an
        // article only Article/info holds, which opens
        Host.keyboardSearch(search.findViewById(R.id.edit_content), "SPRING");
        Activity spring = Host.follow(search);
        List<String> found = Content.shown(spring);
        assertTrue(found.toString(), found.contains("Farm diary of spring") && found.contains("Spring is here: fresh kits for the new season."));
        Host.tapText(spring, "Farm diary of spring");
        assertEquals("Farm diary of spring", Content.text(Host.follow(spring), R.id.tv_article_title));
        // words of an article's body find it, listed with the counts Material's list shows (Article/lists)
        EditText box = search.findViewById(R.id.edit_content);
        box.setText("");
        Host.keyboardSearch(box, "sowing week");
        assertTrue(Content.shown(Host.follow(search)).contains("Farm diary of spring"));
        box.setText("");
        Host.keyboardSearch(box, "eat WELL");
        List<String> eating = Content.shown(Host.follow(search));
        int at = eating.indexOf("Healthy eating");
        assertEquals(eating.toString(), List.of("Healthy eating", "2020-01-03", "7", "2"), eating.subList(at, at + 4));

        ((EditText) search.findViewById(R.id.edit_content)).setText("Morning");
        Host.tapText(search, "Search");
        Activity results = Host.follow(search);
        List<String> texts = Content.shown(results);
        assertTrue(texts.toString(), texts.contains("Morning walks"));
        assertFalse(texts.contains("Healthy eating"));
        // a result row, tapped, opens its article
        Host.tapText(results, "Morning walks");
        Activity article = Host.follow(results);
        assertTrue(String.valueOf(article), article instanceof ArticleDetailActivity);
        assertEquals("105", article.getIntent().getStringExtra("article_id"));
        assertEquals("Morning walks", Content.text(article, R.id.tv_article_title));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("before breakfast"));
    }
}
