package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.AllSearchDataActivity;
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.activity.SearchArticlesResultActivity;
import com.vallavel.lida.ui.activity.SuperSearchActivity;
import com.vallavel.lida.ui.widget.DynamicHeadView;
import com.vallavel.lida.ui.widget.SuperSearchArticleItemView;
import com.vallavel.lida.ui.widget.SuperSearchQuizItemView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home's search card: a keyword's results and their full list; the material search suggests the keywords; the Q&A search's found question has a row as wide as the list; its tabs and the All page's titles read. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Types the word into the field and presses the keyboard's enter. */
    private static void search(Activity screen, String word) {
        EditText field = screen.findViewById(R.id.edit_search);
        field.setText(word);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
    }

    @Test
    public void aKeywordShowsItsResultsAndAnEmptyOneIsRefused() throws java.io.IOException {
        Activity main = Host.main();
        Host.advance(3000);
        Host.tapText(main, "Search all");
        Activity search = Host.follow(main);
        assertTrue(String.valueOf(search), search instanceof SuperSearchActivity);

        // no section title shows before a search
        assertFalse(Host.texts(search).toString(), Host.texts(search).contains("Articles"));
        search(search, "");
        assertEquals(search.getString(R.string.search_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        search(search, "Farm");
        List<String> found = Host.texts(search);
        assertTrue(String.valueOf(found), found.containsAll(List.of("Articles", "1 result(s)", "Farm diary of spring", "Courses", "Posts"))
                && !found.contains("Index asknumber") && !found.contains("One") && !found.contains("Teacher"));
        // each title stands over its own rows
        assertTrue(String.valueOf(found), found.indexOf("Articles") < found.indexOf("Farm diary of spring")
                && found.indexOf("Farm diary of spring") < found.indexOf("Courses"));
        // the article's row shows none of a leaflet's parts
        View row = Host.textView(search.getWindow().getDecorView(), "Farm diary of spring");
        while (!(row instanceof SuperSearchArticleItemView)) {
            row = (View) row.getParent();
        }
        assertFalse(row.findViewById(R.id.lay_share).isShown());
        Host.tap(search.findViewById(R.id.title_one));
        Activity articles = Host.follow(search);
        assertTrue(String.valueOf(articles), articles instanceof SearchArticlesResultActivity);
        assertEquals("Farm", articles.getIntent().getStringExtra("key"));
        Host.lay(articles.getWindow().getDecorView());
        found = Host.texts(articles);
        assertTrue(String.valueOf(found), found.contains("Farm diary of spring") && !found.contains("Healthy eating"));
        // the result opens the article with its text
        Host.tapText(articles, "Farm diary of spring");
        Activity article = Host.follow(articles);
        assertEquals("Farm diary of spring", ((TextView) article.findViewById(R.id.tv_article_title)).getText().toString());
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("first shoots"));
        // another word finds what holds it, and not what the first word found
        search(search, "Healthy");
        found = Host.texts(search);
        assertTrue(String.valueOf(found), found.contains("Healthy eating") && !found.contains("Farm diary of spring") && !found.contains("Posts"));
        // Cancel clears the word and takes the results away
        Host.tap(search.findViewById(R.id.tv_canale));
        assertFalse(Host.texts(search).toString(), Host.texts(search).contains("Healthy eating"));
        // a later search with hits shows again the titles that a miss hid
        search(search, "Farm");
        assertTrue(Host.texts(search).toString(), Host.texts(search).contains("Posts"));
        // a word in another case finds the posts that hold it, which offer no Delete; a field's name finds none
        search(search, "farm");
        Host.tap(search.findViewById(R.id.title_four));
        Activity posts = Host.follow(search);
        Host.lay(posts.getWindow().getDecorView());
        found = Host.texts(posts);
        assertTrue(String.valueOf(found), found.contains("Farm visit today") && !found.contains(posts.getString(R.string.delete)));
        search(search, "user");
        assertFalse(Host.texts(search).toString(), Host.texts(search).contains("Posts"));
        // a word of a question in the library finds it under Q&A
        search(search, "coffee");
        assertTrue(Host.texts(search).toString(), Host.texts(search).containsAll(List.of("Q&A", "Can I take the tablets with coffee?")));
        // asked with a picture, by a user with no level yet, the found question shows its picture
        JsonObject quiz = Servers.get().records("Quiz/quizs").get(0);
        JsonArray pictures = new JsonArray();
        pictures.add(System.getProperty("lida.server") + "img/leader.png");
        quiz.add("images", pictures);
        quiz.addProperty("user_level", "");
        try {
            search(search, "coffee");
            row = Host.textView(search.getWindow().getDecorView(), "Can I take the tablets with coffee?");
            while (!(row instanceof SuperSearchQuizItemView)) {
                row = (View) row.getParent();
            }
            assertTrue(row.findViewById(R.id.imgs_one).isShown());
        } finally {
            quiz.add("images", new JsonArray());
            quiz.addProperty("user_level", "1");
        }
        // a found post opens with its words; a found question opens its page on the H5 site, which holds it
        search(search, "farm");
        Host.tapText(search, "Farm gate sale on Sunday");
        found = Host.texts(Host.follow(search));
        assertTrue(String.valueOf(found), found.contains("Farm gate sale on Sunday") && !found.contains("Content"));
        search(search, "tablets");
        Host.tapText(search, "Can I take the tablets with coffee?");
        Activity web = Host.follow(search);
        List<WebView> pages = new java.util.ArrayList<>();
        Host.views(web.getWindow().getDecorView(), WebView.class, pages);
        String url = String.valueOf(shadowOf(pages.get(0)).getLastLoadedUrl());
        assertTrue(url, url.startsWith(System.getProperty("lida.server") + "H5/"));
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(url, page.body().string().contains("Can I take the tablets with coffee?"));
        }

        // Home -> Material -> the title bar's search icon: the server's keywords and the articles
        Host.tapText(main, "Material");
        Activity material = Host.follow(main);
        Host.tap(((TitleBar) material.findViewById(R.id.title_bar)).getImgRight());
        Activity materialSearch = Host.follow(material);
        assertTrue(String.valueOf(materialSearch), materialSearch instanceof SearchAllDataActivity);
        assertEquals("Farm", ((TextView) materialSearch.findViewById(R.id.tv_content)).getText().toString());
        Host.lay(materialSearch.getWindow().getDecorView());
        found = Host.texts(materialSearch);
        assertTrue(String.valueOf(found), found.containsAll(List.of("Farm diary of spring", "Healthy eating")) && !found.contains("Tv"));

        // Back, and the system closes the search as a device does; Home -> 问答 -> its search picture: a found
        // question's row is as wide as the list, wide enough for its words
        Host.tap(materialSearch.findViewById(R.id.iv_back));
        Host.destroy(materialSearch);
        Host.tapText(main, "问答");
        Activity library = Host.follow(main);
        Host.tap(((TitleBar) library.findViewById(R.id.title_bar)).getImgRight());
        Activity qaSearch = Host.follow(library);
        search(qaSearch, "tablets");
        Host.frame(qaSearch);
        TextView words = Host.textView(qaSearch.getWindow().getDecorView(), "Can I take the tablets with coffee?");
        assertEquals(R.id.answer_wen_tv, words.getId());
        row = words;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        float need = words.getPaint().measureText(words.getText().toString()) + words.getTotalPaddingLeft() + words.getTotalPaddingRight();
        assertTrue(words.getWidth() + " px < " + need, words.getWidth() >= need);
        // the result page's tabs read their pages' words, and a finger on a word picks its page; the All page's
        // sections stand under their titles
        TextView tab = Host.textView(qaSearch.getWindow().getDecorView(), "Users");
        android.support.v4.view.ViewPager tabs = ((View) tab.getParent().getParent()).findViewById(R.id.view_pager);
        assertTrue(Host.texts(qaSearch).toString(), Host.texts(qaSearch).containsAll(List.of("All", "Articles", "Q&A", "Posts")));
        Host.tap(tab);
        assertEquals(4, tabs.getCurrentItem());
        Host.tapText(qaSearch, "All");
        assertEquals(0, tabs.getCurrentItem());
        TextView title = tabs.findViewById(R.id.title_two).findViewById(R.id.tv_title);
        assertTrue(title.isShown() && title.getText().toString().equals("Q&A"));
        // typed on the results page, a word that finds no question hides the Q&A title, and one that finds one
        // shows it again over the question
        EditText field = ((View) tab.getParent().getParent()).findViewById(R.id.edit_search);
        for (String word : new String[] {"Farm", "take the"}) {
            assertEquals(word.equals("Farm"), title.isShown());
            field.setText(word);
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            Host.settle();
        }
        words = Host.textView(tabs.findViewById(R.id.search_two), "Can I take the tablets with coffee?");
        int[] titleAt = new int[2], wordsAt = new int[2];
        title.getLocationInWindow(titleAt);
        words.getLocationInWindow(wordsAt);
        assertTrue(title.isShown() && titleAt[1] < wordsAt[1]);
    }

    /** A found post's sheet follows or unfollows its writer at the server, and opened again it undoes that there. */
    @Test
    public void aFoundPostsSheetFollowsAndUnfollowsItsWriter() {
        Activity main = Host.main();
        Host.advance(3000);
        Host.tapText(main, "Search all");
        Activity search = Host.follow(main);
        search(search, "farm");
        boolean before = following("3");
        for (boolean expected : new boolean[] {!before, before}) {
            View row = Host.textView(search.getWindow().getDecorView(), "Farm gate sale on Sunday");
            List<DynamicHeadView> heads = new java.util.ArrayList<>();
            while (heads.isEmpty()) {
                row = (View) row.getParent();
                Host.views(row, DynamicHeadView.class, heads);
            }
            Host.tap(heads.get(0).getImageBottom());
            TextView choice = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_attention);
            String label = choice.getText().toString();
            Host.tap(choice);
            assertEquals(label, expected, following("3"));
        }
    }

    /** The search screen with no hot words from the server opens with its box's word empty and no load failure shown (no code starts it: opened by its Intent). */
    @Test
    @SuppressWarnings("unchecked")
    public void noHotWordsShowNoLoadError() {
        Host.main();
        List<JsonObject> hot = (List<JsonObject>) ReflectionHelpers.callInstanceMethod(Servers.get(), "collection",
                ReflectionHelpers.ClassParameter.from(String.class, "Index/get_search_keywords"));
        List<JsonObject> kept = new java.util.ArrayList<>(hot);
        hot.clear();
        Activity search = Host.launch(new Intent(RuntimeEnvironment.getApplication(), AllSearchDataActivity.class));
        hot.addAll(kept);
        assertEquals("", ((TextView) search.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(search.getString(R.string.load_error).equals(ShadowToast.getTextOfLatestToast()));
        Host.tap(search.findViewById(R.id.iv_back));
        Host.destroy(search);
    }

    /** Whether the server's following list holds the user. */
    private static boolean following(String userId) {
        return Servers.get().records("User/User/friends").stream().anyMatch(r -> r.has("user_id") && userId.equals(r.get("user_id").getAsString()));
    }
}
