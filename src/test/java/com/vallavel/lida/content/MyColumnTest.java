package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: my column screen lists my lessons and opens my column's data; a new lesson needs its parts in order. */
@RunWith(RobolectricTestRunner.class)
public class MyColumnTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myColumnListsLessonsAndOpensItsEditor() {
        Content.logIn();
        // MineFragment's "my column" row opens it with no extras.
        Activity column = Host.launch(Content.screen("ColumnManagementActivity"));
        Host.advance(1500);
        assertTrue(Host.texts(column).toString(), Host.texts(column).contains("My first lesson"));

        ((TitleBar) column.findViewById(R.id.title_bar)).getImgRight().performClick();
        Intent edit = shadowOf(column).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.ColumnEditDataActivity", edit.getComponent().getClassName());
        assertEquals("502", edit.getStringExtra("column_id"));
    }

    @Test
    public void aNewLessonNeedsATitleThenASummary() {
        // MineColumnChooseDialog opens a new text lesson with type 1 and the column id.
        Activity lesson = Host.launch(Content.screen("AddColumnActivity", "type", "1", "columnid", "502"));
        TitleBar bar = lesson.findViewById(R.id.title_bar);
        bar.getTvRight().performClick();
        Host.settle();
        assertEquals(lesson.getString(R.string.titlie_not_empty), Content.toast());

        Content.type(lesson, R.id.ed_title, "Second lesson");
        bar.getTvRight().performClick();
        Host.settle();
        assertEquals(lesson.getString(R.string.summary_not_empty), Content.toast());
    }
}
