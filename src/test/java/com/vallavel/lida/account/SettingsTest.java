package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tellelia.utils.SpUtils;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LanguageActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;

import java.security.Permission;
import java.util.List;

import android.webkit.WebView;
import com.vallavel.lida.ui.activity.AboutUsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 10: the settings screen: update check, switches, language and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity settings() {
        Session.logIn();
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    @Test
    public void aNewerVersionShowsTheBadgeAndTheSwitchIsSent() {
        Activity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_bg_update).getVisibility());
        settings.findViewById(R.id.cb_news_condition).performClick();
        Host.settle();
        List<JsonObject> sent = Servers.get().records("User/Twitter/set_on");
        assertEquals("1", sent.get(sent.size() - 1).get("t").getAsString());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Activity settings = settings();
        settings.findViewById(R.id.exit_view).performClick();
        Host.settle();
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1601, next.requestCode);
        assertEquals(1, next.intent.getIntExtra("whitch", 0));
        assertTrue(Session.get("User/User/info").contains("\"status\":10"));
    }

    @Test
    public void choosingAnotherLanguageSavesItAndRestartsOnMain() {
        Activity main = Session.logIn();
        assertTrue(main instanceof MainActivity);
        Activity settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.av_language).performClick();
        Activity language = Host.follow(settings);
        assertTrue(language instanceof LanguageActivity);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            language.findViewById(R.id.lin_one).performClick();
        } catch (SecurityException expected) {
            // the screen ends the process to restart in the new language
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(2, SpUtils.getLanguage(language));
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theAboutRowOpensTheServersAboutPage() {
        Activity settings = settings();
        settings.findViewById(R.id.av_about).performClick();
        Activity about = Host.follow(settings);
        assertTrue(String.valueOf(about), about instanceof AboutUsActivity);
        assertTrue(String.valueOf(Host.texts(about)), Host.texts(about).contains("关于我们"));
        WebView page = about.findViewById(R.id.web_view);
        assertEquals(System.getProperty("lida.server") + "Config/getView?name=about_us", shadowOf(page).getLastLoadedUrl());
    }
}
