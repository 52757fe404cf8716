package com.vallavel.lida.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.RidingActivity;

import java.util.List;

import android.widget.EditText;
import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.CourseNoteEditActivity;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 18: the live broadcast screen with its tabs, the message wall (and a message posted on it) and the ride-down articles. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void theWallTabShowsTheViewersMessages() {
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidingActivity.class)
                .putExtra("url", System.getProperty("lida.server") + "H5/zhibo.html");
        Activity live = Host.launch(intent);
        List<String> tabs = Host.texts(live);
        assertTrue(String.valueOf(tabs), tabs.contains(live.getString(R.string.chat)) && tabs.contains(live.getString(R.string.message_wall)));
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        Host.settle();
        List<String> texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Go team, see you at the finish!"));

        // the wall's button opens the editor; a posted message is kept and shows on the wall
        live.findViewById(R.id.exit_view).performClick();
        Activity editor = Host.follow(live);
        assertTrue(String.valueOf(editor), editor instanceof CourseNoteEditActivity);
        ((EditText) editor.findViewById(R.id.ed_content)).setText("Waving from kilometre ten");
        ((TitleBar) editor.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
        List<JsonObject> posted = Servers.get().records("ZhiboQuiz/add");
        assertEquals("Waving from kilometre ten", posted.get(posted.size() - 1).get("question").getAsString());
        assertTrue(editor.isFinishing());
        texts = Host.texts(live);
        assertTrue(String.valueOf(texts), texts.contains("Waving from kilometre ten"));

        // the ride-down tab (RideDownFragment) lists articles; a tap opens the article
        ((ViewPager) live.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        Host.settle();
        assertTrue(Session.tapText(live, "Morning audio lesson"));
        Intent article = org.robolectric.Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("104", article.getStringExtra("article_id"));
    }
}
