package com.vallavel.lida;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's example (README): launches the app from the manifest's launcher intent, or
 * the screen that -Dscreen names with the -Dextras given as key=value pairs, lets the main looper run
 * through each screen's delays, follows every activity that a screen starts, and shows each one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        Intent intent;
        if (screen == null || screen.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setClassName(context, screen.contains(".") ? screen : "com.vallavel.lida.ui.activity." + screen);
            String extras = System.getProperty("extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        Activity activity = Host.launch(intent);
        Host.show(activity);
        for (int i = 0; i < 8; i++) {
            Host.advance(5000);
            Activity next = Host.follow(activity);
            if (next == null) {
                next = Guide.pass(activity);
            }
            if (next == null) {
                break;
            }
            Host.show(next);
            activity = next;
        }
    }
}
