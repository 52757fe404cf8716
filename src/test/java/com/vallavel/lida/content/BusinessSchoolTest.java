package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 25: the business school home shows the course categories and leads to the daily sign-in. */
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

        Content.click(school, R.id.ll_singin);
        assertEquals("SingInActivity", Host.follow(school).getClass().getSimpleName());
    }
}
