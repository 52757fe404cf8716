package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The daily sign-in marks today, also on Mine's header, and a second sign-in the same day is refused; my points open their history. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * From the Mine header: my points open their history; the sign-in row opens the sign-in. The Mine
     * page is long: a display of the size the taps lay the window out at (720 x 1280) lets it scroll
     * its rows into sight.
     */
    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void myPointsAndSignInOnceADay() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // The Mine tab's points row hands the total it shows to the points screen.
        Host.tap(main.findViewById(R.id.ll_integral));
        Activity points = Host.follow(main);
        assertEquals("120", Content.text(points, R.id.tv_point));
        List<String> texts = Content.shown(points);
        assertTrue(texts.toString(), texts.contains("Daily sign-in") && texts.contains("Shared an article"));

        // the header's sign-in row, labelled with today's state
        assertEquals("签到", Content.text(main, R.id.tv_qian));
        Host.tap(main.findViewById(R.id.rl_singin));
        Activity sign = Host.follow(main);
        assertEquals("120", Content.text(sign, R.id.tv_integral));

        Host.tapText(sign, "签到");
        assertEquals("签到成功", Content.toast());
        assertEquals("已签到", Content.text(sign, R.id.tv_singin));
        assertEquals("1", Content.text(sign, R.id.tv_yiqian));

        Host.tapText(sign, "已签到");
        assertEquals("已签到", Content.toast());
        assertEquals(1, Servers.get().records("User/Sign/myHistory").size());
        // back on Mine, the header's row reads today's state
        sign.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.settle();
        assertEquals("已签到", Content.text(main, R.id.tv_qian));
    }
}
