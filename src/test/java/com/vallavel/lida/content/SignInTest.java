package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 28: the daily sign-in screen shows my points and signed days and signs me in; my points open their history. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void signInForToday() {
        Content.logIn();
        int before = Servers.get().records("User/Sign/signin").size();
        // BusinessSchoolHomeFragment's sign-in entry opens it with no extras.
        Activity sign = Host.launch(Content.screen("SingInActivity"));
        assertEquals("120", Content.text(sign, R.id.tv_integral));
        // Three history records fall on two days.
        assertEquals("2", Content.text(sign, R.id.tv_yiqian));

        Content.click(sign, R.id.tv_singin);
        assertEquals("签到成功", Content.toast());
        assertTrue(Servers.get().records("User/Sign/signin").size() > before);
    }

    @Test
    public void myPointsOpenTheirHistory() {
        Activity main = Host.follow(Content.logIn());
        Content.click(main, R.id.menu_four);
        // The Mine tab's points row hands the total it shows to the points screen.
        Content.click(main, R.id.ll_integral);
        Activity points = Host.follow(main);
        assertEquals("120", Content.text(points, R.id.tv_point));
        List<String> texts = Host.texts(points);
        assertTrue(texts.toString(), texts.contains("Daily sign-in") && texts.contains("Shared an article"));
    }
}
