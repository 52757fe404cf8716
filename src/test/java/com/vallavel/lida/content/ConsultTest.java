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

/** Job 34: from the market department the user opens his consultations and reads them. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myConsultationsAreListed() {
        Content.logIn();
        // A server-sent route opens the department by class name, with no extras.
        Activity market = Host.launch(Content.screen("MarketingDepartmentActivity"));
        Content.click(market, R.id.tv_my_consulting);
        Activity advice = Host.follow(market);
        assertEquals("MyAdviceActivity", advice.getClass().getSimpleName());
        List<String> texts = Host.texts(advice);
        assertTrue(texts.toString(), texts.contains("How should I launch in my city?"));
        assertTrue(texts.toString(), texts.contains("Answered"));
    }
}
