package com.vallavel.lida.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps shared by the agent and depot job tests: log in with the seeded account, open a screen
 * with the intent its caller builds, and read what the screen or a toast shows.
 */
public final class Agent {
    private Agent() {
    }

    /** Logs in on the login screen with the seeded account, as a user does before these jobs. */
    public static void logIn() {
        Servers.get();
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
    }

    /** Opens the screen with the given extras, as ActivityNavigator or UrlRouter start it. */
    public static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return screen.cast(Host.launch(intent));
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** True when a visible text of the screen contains the given text. */
    public static boolean shows(Activity activity, String text) {
        for (String t : Host.texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the last toast, or "" when none was shown. */
    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }
}
