package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 26: a training course opens at its current lesson, and the user writes a note on it. */
@RunWith(RobolectricTestRunner.class)
public class CourseNoteTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aCourseOpensAtItsCurrentLesson() {
        Content.logIn();
        // The extras BusinessSchoolHomeFragment puts for a course topic: its zhuanti_id.
        Activity course = Host.launch(Content.screen("TrainCourseNewsActivity", "zhuanti_id", "302"));
        List<String> texts = Host.texts(course);
        assertTrue(texts.toString(), texts.contains("Ask for the order"));
        assertTrue(texts.toString(), texts.contains("11" + course.getString(R.string.human_learning)));
    }

    @Test
    public void writeANoteOnACourse() {
        Content.logIn();
        // The extras NoteFragment puts for a new note (type 2).
        Activity note = Host.launch(Content.screen("CourseNoteEditActivity",
                "zhuanti_id", "301", "course_id", "201", "play_time", "", "type", "2"));
        Content.type(note, R.id.ed_content, "Greet the client first");
        save(note);
        assertTrue(Content.stored(Servers.get().records("CourseNote/add"), "course_id", "201"));
        assertTrue(note.isFinishing());
    }

    @Test
    public void anEmptyNoteIsRefused() {
        Activity note = Host.launch(Content.screen("CourseNoteEditActivity",
                "zhuanti_id", "301", "course_id", "202", "play_time", "", "type", "2"));
        save(note);
        assertEquals(note.getString(R.string.contents_fill_empty), Content.toast());
        assertTrue(!Content.stored(Servers.get().records("CourseNote/add"), "course_id", "202"));
    }

    private static void save(Activity note) {
        ((TitleBar) note.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
    }
}
