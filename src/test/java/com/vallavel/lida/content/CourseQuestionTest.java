package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A question asked in a training course's Q&A tab is kept and listed there, and opens with its course's name. */
@RunWith(RobolectricTestRunner.class)
public class CourseQuestionTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aQuestionAskedInTheCourseShowsInItsQuestions() {
        Activity course = CourseNoteTest.openCourseAt(1);
        // The Q&A tab's button opens the editor for a question (type 3).
        Content.click(course, R.id.exit_view);
        Activity ask = Host.follow(course);
        Content.type(ask, R.id.ed_content, "Which lesson covers pricing?");
        CourseNoteTest.save(ask);
        assertTrue(ask.isFinishing());
        assertTrue(Content.stored(Servers.get().records("CourseQuiz/add"), "zhuanti_id", "302"));
        assertTrue(Host.texts(course).toString(), Host.texts(course).contains("Which lesson covers pricing?"));
        // dated as the seeded questions are
        assertFalse(time(Host.textView(course.getWindow().getDecorView(), "Which lesson covers pricing?")).isEmpty());

        // the question opens its page, which says which course it comes from
        Host.tapText(course, "Question answer");
        Content.frame(course);
        Host.tapText(course, "Which lesson covers pricing?");
        Activity asked = Host.follow(course);
        assertTrue(Host.texts(asked).toString(), Host.texts(asked).contains(course.getString(R.string.come_from) + "Closing a sale"));
        assertTrue(Host.texts(asked).toString(), Host.texts(asked).contains("Answer") && !Host.texts(asked).contains("Position"));

        // an answer written there is listed under its writer's name, dated, also when the page opens again
        Host.tap(asked.findViewById(R.id.exit_view));
        Activity answer = Host.follow(asked);
        Content.type(answer, R.id.ed_content, "Lesson three covers it");
        CourseNoteTest.save(answer);
        View fresh = Content.row(Host.textView(asked.getWindow().getDecorView(), "Lesson three covers it"));
        assertTrue(((TextView) fresh.findViewById(R.id.tv_name)).getText().toString().equals("Demo") && !time(fresh).isEmpty());
        asked.finish();
        Host.tapText(course, "Which lesson covers pricing?");
        asked = Host.follow(course);
        View row = Content.row(Host.textView(asked.getWindow().getDecorView(), "Lesson three covers it"));
        assertEquals("Demo", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.tv_time)).getText().toString().isEmpty());
    }

    /** The time shown on the list row that holds the view. */
    static String time(View v) {
        return ((TextView) Content.row(v).findViewById(R.id.tv_time)).getText().toString();
    }
}
