package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CustomErrorActivity;
import com.vallavel.lida.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: a crash is kept, the error screen opens, and the main screen uploads the crash. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void aCrashOpensTheErrorScreenAndMainUploadsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom-crash-test"));
        } catch (RuntimeException rethrown) {
            // a previous handler may pass the crash on
        }
        Intent error = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), error.getComponent().getClassName());
        Activity screen = Host.launch(error);
        assertTrue(Host.texts(screen).size() > 0);

        Activity main = Session.logIn();
        assertTrue(main instanceof MainActivity);
        Host.settle();
        boolean sent = false;
        for (JsonObject record : Servers.get().records("api/error")) {
            sent |= record.has("err_msg") && record.get("err_msg").getAsString().contains("boom-crash-test");
        }
        assertTrue(sent);
    }
}
