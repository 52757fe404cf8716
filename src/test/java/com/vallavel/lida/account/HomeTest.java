package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MainActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the home feed shows the server's modules and a module opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theModuleGridComesFromTheServerAndOpensItsScreen() {
        Activity main = Session.logIn();
        assertTrue(main instanceof MainActivity);
        Host.advance(3000);
        List<String> texts = Host.texts(main);
        assertTrue(String.valueOf(texts), texts.containsAll(List.of("Manage", "Material", "Exam", "Q&A")));
        assertTrue(Session.tapText(main, "Material"));
        Host.settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.MaterialActivity", opened.getComponent().getClassName());
    }
}
