package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 25: the business school home shows the course categories and their topics, and leads to the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSchoolTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theSchoolShowsCategoriesAndOpensSignIn() {
        Content.logIn();
        // IndexHeadView's Business school button opens it with a plain intent.
        Activity school = Host.launch(Content.screen("BusinessSchoolActivity"));
        List<String> texts = Host.texts(school);
        assertTrue(texts.toString(), texts.contains("Basics"));
        assertTrue(texts.toString(), texts.contains("Sales"));
        // The first category lists its course topics; a tap on a topic's row (its ll_all) opens its course.
        View title = Content.findText(school.getWindow().getDecorView(), "New agent course");
        ((View) title.getParent()).findViewById(R.id.ll_all).performClick();
        Intent course = shadowOf(school).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.TrainCourseNewsActivity", course.getComponent().getClassName());
        assertEquals("301", course.getStringExtra("zhuanti_id"));

        Content.click(school, R.id.ll_singin);
        assertEquals("SingInActivity", Host.follow(school).getClass().getSimpleName());
    }
}
