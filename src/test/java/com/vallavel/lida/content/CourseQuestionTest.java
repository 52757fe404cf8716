package com.vallavel.lida.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 26: a question asked in a training course's Q&A tab is kept and listed there, and opens with its course's name. */
@RunWith(RobolectricTestRunner.class)
public class CourseQuestionTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    @Config(qualifiers = "h1000dp")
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

        // the question opens its page, which says which course it comes from
        Host.tapText(course, "Question answer");
        Content.frame(course);
        Host.tapText(course, "Which lesson covers pricing?");
        Activity asked = Host.follow(course);
        assertTrue(Host.texts(asked).toString(), Host.texts(asked).contains(course.getString(R.string.come_from) + "Closing a sale"));
        assertTrue(Host.texts(asked).toString(), Host.texts(asked).contains("Answer") && !Host.texts(asked).contains("Position"));
    }
}
