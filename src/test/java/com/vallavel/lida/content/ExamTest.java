package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Job 35: a wrong answer in the agent exam shows the right one and goes to the wrong-answer review. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aWrongAnswerIsShownAndKeptForReview() {
        Content.logIn();
        // NeedAgentLevelTestFragment starts the exam from the beginning with the int extra key 0.
        Intent start = Content.screen("NeedAgentLevelActivity");
        start.putExtra("key", 0);
        Activity exam = Host.launch(start);
        assertTrue(Host.texts(exam).contains("Which cream suits dry skin?"));

        Content.click(exam, R.id.linear_b);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_answer).getVisibility());
        assertEquals(View.VISIBLE, exam.findViewById(R.id.ll_qa).getVisibility());
        assertEquals("1", Content.text(exam, R.id.tv_qa));

        Content.click(exam, R.id.button_next);
        assertTrue(Host.texts(exam).contains("When do you follow up a new client?"));

        Content.click(exam, R.id.ll_qa);
        Activity review = Host.follow(exam);
        assertEquals("NeedErrorCollectionActivity", review.getClass().getSimpleName());
        List<String> texts = Host.texts(review);
        assertTrue(texts.toString(), texts.contains("1.Which cream suits dry skin?"));
    }
}
