package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My courses list the courses I take, with their teacher; a tap opens the course lesson. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myCoursesAreListed() {
        Content.logIn();
        // A server-sent route opens it by class name, with no extras.
        Activity courses = Host.launch(Content.screen("MineCourseActivity"));
        List<String> texts = Host.texts(courses);
        assertTrue(texts.toString(), texts.contains("Getting started"));
        assertTrue(texts.toString(), texts.contains("讲师：Wang Li"));

        // A tap opens the course's lesson page, which loads it by course_id.
        Content.clickText(courses, "Getting started");
        Activity lesson = Host.follow(courses);
        assertEquals("ArticleDetailActivity", lesson.getClass().getSimpleName());
        assertTrue(Host.texts(lesson).toString(), Host.texts(lesson).contains("Getting started"));
        assertTrue(shadowOf((WebView) lesson.findViewById(R.id.web_content))
                .getLastLoadDataWithBaseURL().data.contains("Start with the kit."));
    }
}
