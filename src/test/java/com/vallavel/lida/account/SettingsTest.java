/*
 * Runs the settings screen, reached from Mine's settings icon, as one sequence on a single
 * session: it checks the update badge, toggles post notifications and reads the server's recorded
 * request, opens post settings, confirms the guide reset, and verifies the About page's URL and
 * the HTML served there. Choosing a language attempts a process exit, which a temporary
 * SecurityManager turns into a caught exception so the saved language and the restart intent can
 * still be checked. Logging out comes last; it clears stored values and starts login for a result.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.tellelia.utils.SpUtils;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AboutUsActivity;
import com.vallavel.lida.ui.activity.LanguageActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;

import java.security.Permission;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine -> settings: update badge, a switch, about, the language rows and log out, each tapped by its title. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsSwitchShowAboutChangeTheLanguageAndLogOut() throws Exception {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Activity settings = Host.fromMine(main, R.id.iv_setting_to_new);
        assertTrue(String.valueOf(settings), settings instanceof SettingsActivity);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_bg_update).getVisibility());
        Host.tapText(settings, "Post notifications");
        // The server records each request to this path; the newest entry is last, and its t field
        // must be 1 after the tap.
        List<JsonObject> sent = Servers.get().records("User/Twitter/set_on");
        assertEquals("1", sent.get(sent.size() - 1).get("t").getAsString());
        Host.tapText(settings, "Post settings");
        List<String> post = Host.texts(Host.follow(settings));
        assertTrue(post.toString(), post.contains("Mute post notifications") && !post.contains("New mw"));

        Host.tapText(settings, "Show the beginner guides again");
        Host.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Show the beginner guides on Mine again?");
        Host.tapTextInDialog(settings.getString(R.string.confirm));
        // Advancing the scheduled clock lets work queued after the confirm run before the toast
        // check.
        Host.advance(300);
        assertTrue(ShadowToast.showedToast("The beginner guides will show again"));

        Host.tapText(settings, "About us");
        Activity about = Host.follow(settings);
        assertTrue(String.valueOf(about), about instanceof AboutUsActivity);
        WebView page = about.findViewById(R.id.web_view);
        // The expected URL is the lida.server property joined directly to the path, so that
        // property must end with a slash.
        assertEquals(System.getProperty("lida.server") + "Config/getView?name=about_us", shadowOf(page).getLastLoadedUrl());
        // what the page shows is an HTML page of words, no JSON
        try (Response shown = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute()) {
            String words = shown.body().string();
            // The failure message joins the content type and the body so a mismatch shows what was
            // served.
            assertTrue(shown.header("Content-Type") + words, shown.header("Content-Type").startsWith("text/html") && words.contains("<h1>About us</h1><p>Lida brings"));
        }

        Host.tapText(settings, "Language");
        Activity language = Host.follow(settings);
        assertTrue(String.valueOf(language), language instanceof LanguageActivity);
        SecurityManager before = System.getSecurityManager();
        // checkExit turns the screen's exit call into a SecurityException, and the empty
        // checkPermission lets every other check pass, including restoring the old manager in
        // finally.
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
            Host.tapText(language, "Simplified Chinese");
        } catch (SecurityException expected) {
            // the screen ends the process to start again in the new language
        } finally {
            // Restored in finally whether or not the exit was reached, so later code runs without
            // the throwing manager.
            System.setSecurityManager(before);
        }
        // The language is read after the exception, so the screen must save it before the exit is
        // attempted.
        assertEquals(2, SpUtils.getLanguage(language));
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, which is why the old main screen is destroyed by hand
        // next.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // the cleared task ends the old Main, whose Mine tab was shown, without a crash, and Main opens anew
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertTrue(Host.launch(restart) instanceof MainActivity);

        // log out: the app forgets the user's level, marks a login as due and opens the login screen
        assertEquals("2", SpUtils.getString("agent_level"));
        Host.tapText(settings, "Log out");
        assertEquals("", SpUtils.getString("agent_level"));
        assertEquals("1", SpUtils.getString("againlogin"));
        ShadowActivity.IntentForResult next = shadowOf(settings).getNextStartedActivityForResult();
        // Logging out may start other screens first, so started requests are drained until the
        // login one; if none is found, next is null and the request-code check fails.
        while (next != null && !next.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = shadowOf(settings).getNextStartedActivityForResult();
        }
        assertEquals(1601, next.requestCode);
    }
}
