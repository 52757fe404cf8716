package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A lesson of my column is deleted after confirming, and the column is renamed (in its own class: both change seeded records; qualifiers as in MyColumnTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class MyColumnDeleteTest {

    @Test
    public void aDeletedLessonLeavesTheListAndARenamedColumnKeepsItsName() {
        Activity column = MyColumnTest.openMyColumn();
        List<TextView> titles = new ArrayList<>();
        Host.views(column.findViewById(R.id.iRecyclerView), TextView.class, titles);
        for (TextView title : titles) {
            if (title.getText().toString().equals("My first lesson")) {
                Host.tap(((View) title.getParent()).findViewById(R.id.tv_delete));
            }
        }
        Host.tapTextInDialog(column.getString(R.string.delete));

        assertFalse(Content.shown(column).contains("My first lesson"));
        assertTrue(Content.shown(column).contains("My video lesson"));
        assertFalse(Content.stored(Servers.get().records("User/Lessons"), "lesson_id", "604"));

        // The title bar's image opens the column's details; a name changed there is saved and shows when they open again.
        Host.tap(((TitleBar) column.findViewById(R.id.title_bar)).getImgRight());
        Activity edit = Host.follow(column);
        Host.tap(edit.findViewById(R.id.av_title));
        Activity name = Host.follow(edit);
        Content.type(name, R.id.tv_modify, "Field notes");
        Host.tap(name.findViewById(R.id.rect_modify));
        Agent.answer(edit, name);
        Host.tapText(edit, "Save");
        assertTrue(edit.isFinishing());

        Host.tap(((TitleBar) column.findViewById(R.id.title_bar)).getImgRight());
        Activity again = Host.follow(column);
        assertTrue(Host.texts(again).contains("Field notes"));
        // a description typed in place of the one loaded is counted by its length
        Content.type(again, R.id.tv_content_count, "Notes");
        assertEquals("5/1000", Content.text(again, R.id.tv_content_num));
    }
}
