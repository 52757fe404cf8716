package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.activity.SearchArticlesResultActivity;
import com.vallavel.lida.ui.activity.SearchConditionActivity;
import com.vallavel.lida.ui.activity.SearchTrainCourseActivity;
import com.vallavel.lida.ui.activity.SuperSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 14: searching everything, then opening the categories' full results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity searchFor(String word) {
        Session.logIn();
        Activity search = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SuperSearchActivity.class));
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(word);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        return search;
    }

    @Test
    public void aKeywordShowsTheMatchingArticlesAndTheirFullList() {
        Activity search = searchFor("Farm");
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_data).getVisibility());
        String found = "1" + search.getString(R.string.a_search_result);
        assertTrue(String.valueOf(Host.texts(search)), Host.texts(search).contains(found));
        search.findViewById(R.id.title_one).performClick();
        Activity results = Host.follow(search);
        assertTrue(results instanceof SearchArticlesResultActivity);
        assertEquals("Farm", results.getIntent().getStringExtra("key"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        Activity search = searchFor("");
        assertEquals(search.getString(R.string.search_content_cannot_be_empty), Session.toast());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theCourseAndPostCategoriesOpenTheirFullResultsForTheKeyword() {
        Activity search = searchFor("Farm");
        String two = "2" + search.getString(R.string.a_search_result);
        assertTrue(String.valueOf(Host.texts(search)), Host.texts(search).containsAll(List.of(two, "Farm selling basics", "Farm visit today")));

        search.findViewById(R.id.title_three).performClick();
        Activity courses = Host.follow(search);
        assertTrue(courses instanceof SearchTrainCourseActivity);
        List<String> found = Host.texts(courses);
        assertTrue(String.valueOf(found), found.containsAll(List.of("Farm selling basics", "Farm stock in winter")));
        assertFalse(found.contains("Closing calls"));

        search.findViewById(R.id.title_four).performClick();
        Activity posts = Host.follow(search);
        assertTrue(posts instanceof SearchConditionActivity);
        found = Host.texts(posts);
        assertTrue(String.valueOf(found), found.containsAll(List.of("Farm visit today", "Farm gate sale on Sunday")));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void theMaterialScreensSearchShowsTheKeywordsResultsOfEachKind() {
        Session.logIn();
        Activity search = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SearchAllDataActivity.class).putExtra("type", "1"));
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("Farm");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        List<String> found = Host.texts(search);
        assertTrue(String.valueOf(found), found.containsAll(List.of("Farm diary of spring", "Farm selling basics")));
    }
}
