/*
 * One Robolectric test on a forced 360 x 640 dp xhdpi screen (720 x 1280 px) goes from the main
 * page to the business school, then to a course and its Q&A tab, then to a question. At each step
 * it checks the texts Content.shown returns.
 */
package com.vallavel.lida.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The business school lists the topics of a category; a tapped topic opens its course, whose Q&A tab opens a question (on a 720 x 1280 phone). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BusinessSchoolTest {

    @Test
    public void aTopicOpensItsCourseAndItsQuestions() {
        Activity main = Host.main();
        Host.tapText(main, "Business school");
        Activity school = Host.follow(main);
        List<String> topics = Content.shown(school);
        assertTrue(topics.toString(), topics.contains("New agent course"));

        Host.tapText(school, "New agent course");
        Activity course = Host.follow(school);
        List<String> lesson = Content.shown(course);
        assertTrue(lesson.toString(), lesson.contains("Getting started"));
        // The course shows its learner count as 30 joined to the human_learning string.
        assertTrue(lesson.toString(), lesson.contains("30" + course.getString(R.string.human_learning)));

        Host.tapText(course, course.getString(R.string.question_answer));
        Content.frame(course);
        Host.tapText(course, "How long is each lesson?");
        List<String> question = Content.shown(Host.follow(course));
        assertTrue(question.toString(), question.contains("Zhou Min"));
        // The question names its source as the come_from string followed by the category name,
        // Basics.
        assertTrue(question.toString(), question.contains(course.getString(R.string.come_from) + "Basics"));
    }
}
