package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ActivityDetailsActivity;
import com.vallavel.lida.ui.activity.ArticleAndCommentDetialActivity;
import com.vallavel.lida.ui.activity.BusinessSchoolActivity;
import com.vallavel.lida.ui.activity.TrainColumDetailsActivity;
import com.vallavel.lida.ui.activity.TrainColumMoresActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed's banner, centre card, column header, a column's first lesson and All columns, tapped, open what they name. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theBannerACentreCardAColumnAndItsLessonOpenTheirScreens() {
        Activity main = Host.main();
        // the banner's first page (Business school), before it plays on
        Host.tap(main.findViewById(R.id.ad_viewpager));
        Activity banner = Host.follow(main);
        assertTrue(String.valueOf(banner), banner instanceof BusinessSchoolActivity);
        Host.advance(3000);
        List<String> home = Host.texts(main);
        // a column of two articles shows its header and both articles, and no bar of remaining ones
        assertTrue(String.valueOf(home), home.containsAll(List.of("Selling column", "First lesson", "Second lesson")));
        assertFalse(String.valueOf(home), home.contains("Has") || home.contains("Tv 2") || home.contains("Bottom"));

        Host.tapText(main, "Weekly column");
        Activity card = Host.follow(main);
        assertTrue(String.valueOf(card), card instanceof TrainColumDetailsActivity);
        assertTrue(String.valueOf(Host.texts(card)), Host.texts(card).contains("Weekly selling tips") && !Host.texts(card).contains("Read count"));

        Host.tapText(main, "Selling column");
        Activity column = Host.follow(main);
        assertTrue(String.valueOf(column), column instanceof TrainColumMoresActivity);
        assertEquals("501", column.getIntent().getStringExtra("column_id"));
        assertTrue(String.valueOf(Host.texts(column)), Host.texts(column).contains("Selling column"));

        // the column's first lesson, by its title
        Host.tapText(main, "First lesson");
        Activity lesson = Host.follow(main);
        assertTrue(String.valueOf(lesson), lesson instanceof ArticleAndCommentDetialActivity);
        assertEquals("601", lesson.getIntent().getStringExtra("lesson_id"));

        // All columns lists the column with its author, its last update and its latest lesson
        Host.tapText(main, "All columns");
        List<String> all = Host.texts(Host.follow(main));
        assertTrue(String.valueOf(all), all.containsAll(List.of("Selling column", "Wang Li", "2020-01-07 updated", "First lesson")));
    }

    @Test
    public void aBannerNamingAnEventWithItsIdOpensThatEvent() {
        // the server's first banner names the event screen and the event's id
        JsonObject ad = Servers.get().records("Index/ad_list_new").get(0).getAsJsonObject("ad_1").getAsJsonArray("ad_content").get(0).getAsJsonObject();
        String url = ad.get("android_url").getAsString();
        ad.addProperty("android_url", "com.vallavel.lida.ui.activity.ActivityDetailsActivity?id=7");
        try {
            Activity main = Host.main();
            Host.tap(main.findViewById(R.id.ad_viewpager));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("7", next.getStringExtra("id"));
        } finally {
            ad.addProperty("android_url", url);
        }
    }
}
