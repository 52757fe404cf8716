package com.vallavel.lida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start on a phone of 360 x 740 dp (720 x 1480 px): the splash, the guide, the login with the screens its
 * two links open, and each of Main's four tabs, reached by a finger's taps; on each screen every control and text has a size,
 * lies on the screen (after a finger's scrolling), takes the tap at its centre, shows a word or picture in a colour apart from
 * what is behind it, and keeps more than two letters a line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theScreensFromTheStartFitAPhone() {
        assertEquals(720, Host.width());
        List<String> faults = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = Host.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        check(splash, faults);
        Host.advance(3000);
        Activity guide = Host.follow(splash);
        check(guide, faults);
        Activity login = Guide.pass(guide);
        check(login, faults);
        for (int link : new int[]{R.id.ic_login_registered, R.id.ic_login_forget}) {
            Host.tap(login.findViewById(link));
            check(Host.follow(login), faults);
        }
        Guide.logIn(login, Guide.USER, Guide.PASSWORD);
        Activity main = Host.follow(login);
        for (int tab : new int[]{R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four}) {
            Host.tap(main.findViewById(tab));
            Host.frame(main);
            check(main, faults);
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static void check(Activity screen, List<String> faults) {
        for (String fault : Reach.faults(screen.getWindow().getDecorView())) {
            faults.add(screen.getClass().getSimpleName() + ": " + fault);
        }
        Host.show(screen);
    }
}
