package com.vallavel.lida.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 30: a lesson of my column is deleted after confirming (in its own class: it removes a seeded lesson). */
@RunWith(RobolectricTestRunner.class)
public class MyColumnDeleteTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aDeletedLessonLeavesTheListAndTheServer() {
        Content.logIn();
        Activity column = Host.launch(Content.screen("ColumnManagementActivity"));
        Host.advance(1500);
        MyColumnTest.row(column, "My first lesson").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        Host.settle();

        assertFalse(Host.texts(column).toString(), Host.texts(column).contains("My first lesson"));
        assertTrue(Host.texts(column).contains("My video lesson"));
        assertFalse(Content.stored(Servers.get().records("User/Lessons"), "lesson_id", "602"));
    }
}
