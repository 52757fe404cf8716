package com.vallavel.lida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch: the first run goes Splash -> Guide (whose last page leads to log in), a later
 * run goes from the splash straight to MainActivity, which shows the home tab and its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void firstRunPassesTheGuideAndALaterRunGoesStraightToMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        Activity splash = Host.launch(launcher);
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        // no advert is cached on a first run: no advert picture and no skip
        assertFalse(splash.findViewById(R.id.img_adversing).isShown() || splash.findViewById(R.id.tv_t).isShown());
        Host.advance(3000);
        Activity guide = Host.follow(splash);
        assertEquals("GuidActivity", guide.getClass().getSimpleName());
        Activity login = Guide.pass(guide);
        assertEquals("LoginActivity", login.getClass().getSimpleName());

        Activity again = Host.launch(launcher);
        Host.advance(3000);
        Activity main = Host.follow(again);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        for (int id : new int[]{R.id.menu_one, R.id.menu_two, R.id.menu_three, R.id.menu_four}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("IndexFragment", shown.getClass().getSimpleName());
        assertTrue(shown.isVisible());
    }
}
