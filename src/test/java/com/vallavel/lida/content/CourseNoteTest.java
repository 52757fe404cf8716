package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A training course opens at its current lesson, and the user writes a note on it. */
@RunWith(RobolectricTestRunner.class)
public class CourseNoteTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    /** On a phone: a picture lesson shows no audio player, which leaves the pages room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNoteWrittenFromTheCourseShowsInItsNotes() {
        Activity course = openCourseAt(2);
        List<String> texts = Host.texts(course);
        // a picture lesson shows its cover, not the audio player
        assertTrue(course.findViewById(R.id.img_bg_one).isShown() && !course.findViewById(R.id.img_bg_a).isShown() && !course.findViewById(R.id.tv_start).isShown());
        assertTrue(texts.toString(), texts.contains("Ask for the order"));
        assertTrue(texts.toString(), texts.contains("11" + course.getString(R.string.human_learning)));
        assertTrue(texts.toString(), texts.contains("Listen before the pitch"));

        // The notes tab's button opens the editor for this course's lesson (type 2).
        Content.click(course, R.id.exit_note);
        Activity note = Host.follow(course);
        Content.type(note, R.id.ed_content, "Greet the client first");
        save(note);
        assertTrue(note.isFinishing());
        assertTrue(Content.stored(Servers.get().records("CourseNote/add"), "content", "Greet the client first"));
        assertTrue(Host.texts(course).toString(), Host.texts(course).contains("Greet the client first"));
        // dated as the seeded note is
        assertFalse(CourseQuestionTest.time(Host.textView(course.getWindow().getDecorView(), "Greet the client first")).isEmpty());
    }

    @Test
    public void anEmptyNoteIsRefused() {
        Activity note = Host.launch(Content.screen("CourseNoteEditActivity",
                "zhuanti_id", "301", "course_id", "202", "play_time", "", "type", "2"));
        save(note);
        assertEquals(note.getString(R.string.contents_fill_empty), Content.toast());
        assertTrue(!Content.stored(Servers.get().records("CourseNote/add"), "course_id", "202"));
    }

    /**
     * Opens the course topic from Main: Business school, then its banner; then the tab. Its tab fragments are
     * app-wide singletons, so one course screen per test class.
     */
    static Activity openCourseAt(int tab) {
        Activity main = Host.main();
        Host.tapText(main, "Business school");
        Activity school = Host.follow(main);
        Host.tap(((BGABanner) school.findViewById(R.id.ad_viewpager)).getItemView(0));
        Activity course = Host.follow(school);
        Host.tapText(course, course.getString(tab == 1 ? R.string.question_answer : R.string.notes));
        Content.frame(course);
        return course;
    }

    /** The title bar's Submit. */
    static void save(Activity note) {
        Host.tapText(note, note.getString(R.string.submit));
    }
}
