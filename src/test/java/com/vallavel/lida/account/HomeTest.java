package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MainActivity;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ArticleDetailActivity;
import com.vallavel.lida.ui.activity.BusinessSchoolActivity;
import com.vallavel.lida.ui.activity.TrainColumActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the home feed shows the server's banner, modules, notices and column picks, which open the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theModuleGridComesFromTheServerAndOpensItsScreen() {
        Activity main = Session.logIn();
        assertTrue(main instanceof MainActivity);
        Host.advance(3000);
        List<String> texts = Host.texts(main);
        assertTrue(String.valueOf(texts), texts.containsAll(List.of("Manage", "Material", "Exam", "Q&A")));
        assertTrue(Session.tapText(main, "Material"));
        Host.settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.MaterialActivity", opened.getComponent().getClassName());
    }

    @Test
    public void theBannerNoticesAndColumnPicksShowAndOpenTheirScreens() {
        Activity main = Session.logIn();
        Host.advance(3000);
        List<String> texts = Host.texts(main);
        assertTrue(String.valueOf(texts), texts.containsAll(List.of("Welcome to the app", "Selling column", "First lesson")));

        // the notice opens its article
        assertTrue(Session.tapText(main, "Welcome to the app"));
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("article_id"));

        BGABanner banner = main.findViewById(R.id.ad_viewpager);
        assertEquals(2, banner.getItemCount());
        banner.stopAutoPlay();
        banner.setCurrentItem(0);
        banner.getItemView(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BusinessSchoolActivity.class.getName(), opened.getComponent().getClassName());

        // the column picks' header opens the list of all columns
        main.findViewById(R.id.view_selected_column).performClick();
        Activity columns = Host.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(String.valueOf(columns), columns instanceof TrainColumActivity);
        assertTrue(String.valueOf(Host.texts(columns)), Host.texts(columns).contains("Selling column"));
    }
}
