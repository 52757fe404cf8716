package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tellelia.utils.SpUtils;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.GuidActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launch, the splash ad and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Intent launcher() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstRunShowsTheGuideThenLoginAndLaterRunsGoStraightToMain() {
        Activity splash = Host.launch(launcher());
        assertTrue(splash instanceof SplashActivity);
        Host.advance(3000);
        Activity guide = Host.follow(splash);
        assertTrue(String.valueOf(guide), guide instanceof GuidActivity);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        Host.settle();
        guide.findViewById(R.id.btn_enter).performClick();
        Host.settle();
        assertTrue(Host.follow(guide) instanceof LoginActivity);

        Activity again = Host.launch(launcher());
        Host.advance(3000);
        assertTrue(Host.follow(again) instanceof MainActivity);
    }

    @Test
    public void aCachedAdShowsWithSkipThatOpensMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.getInstance();
        SpUtils.putParam("isFirstIn", true);
        SpUtils.put("ad_state", "1");
        SpUtils.put("ad_img", "{base}img/ad.jpg");
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "Adversing.jpg"))) {
            out.write(new byte[] {1, 2, 3});
        }
        Activity splash = Host.launch(launcher());
        Host.advance(1200);
        View skip = splash.findViewById(R.id.tv_t);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_adversing).getVisibility());
        skip.performClick();
        Host.advance(2000);
        assertTrue(Host.follow(splash) instanceof MainActivity);
    }
}
