package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CustomErrorActivity;
import com.vallavel.lida.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash screen's restart, clear-and-restart and close, and the crash sent once the app
 * runs again. No tap of the app opens the crash screen: its crash handler (installed by App) does,
 * as this test does by handing it a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @Test
    public void theCrashScreenRestartsClearsAndCloses() {
        Servers.get();
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom-crash-test"));
        } catch (RuntimeException passedOn) {
            // the handler before the app's may pass the crash on
        }
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());

        Activity screen = Host.launch(error);
        Host.tapText(screen, "Restart");
        assertRestarted(screen);

        screen = Host.launch(error);
        Host.tapText(screen, "Clear data and restart");
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
        assertRestarted(screen);

        screen = Host.launch(error);
        Host.tapText(screen, "Close");
        assertTrue(screen.isFinishing());

        Host.main();
        assertTrue(Servers.get().records("api/error").stream().anyMatch((JsonObject r) ->
                r.has("err_msg") && r.get("err_msg").getAsString().contains("boom-crash-test")));
    }

    private static void assertRestarted(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());
    }
}
