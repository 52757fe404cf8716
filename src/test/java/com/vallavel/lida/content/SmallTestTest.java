package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Job 36: small tests are listed by category, and a tap opens the chosen test. */
@RunWith(RobolectricTestRunner.class)
public class SmallTestTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void eachCategoryListsItsTestsAndOpensOne() {
        Content.logIn();
        // A server-sent route opens it by class name, with no extras.
        Activity tests = Host.launch(Content.screen("SmallTestActivity"));
        List<String> texts = Host.texts(tests);
        // Each category page lists only its own test, so each title shows once.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Skin type quiz"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Sleep quality quiz"));

        Content.clickText(tests, "Skin type quiz");
        Intent demo = shadowOf(tests).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.NeedTextDemoActivity", demo.getComponent().getClassName());
        assertEquals("901", demo.getStringExtra("test_id"));
    }
}
