package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Small tests are listed by category; the chosen test leads by the answers to its result. */
@RunWith(RobolectricTestRunner.class)
public class SmallTestTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void eachCategoryListsItsTestsAndOneLeadsToItsResult() {
        Activity main = Host.main();
        Activity tests = Host.mineRow(main, "Small tests");
        List<String> texts = Host.texts(tests);
        // Each category page lists only its own test, so each title shows once.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Skin type quiz"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Sleep quality quiz"));
        Host.tapText(tests, "Sleep");
        Content.frame(tests);
        Host.tapText(tests, "Sleep quality quiz");
        Activity quiz = Host.follow(tests);
        assertTrue(Host.texts(quiz).toString(), !Host.texts(quiz).contains("Tv a") && !Host.texts(quiz).contains("Top"));

        // Started, question 1 leads by the chosen option to question 2, whose option names the result.
        Host.tapText(quiz, "Start the test");
        Host.tapText(quiz, "Next question"); // an option moves on; the button only asks for one
        assertEquals("Please choose an answer", Content.toast());
        View question = quiz.findViewById(R.id.need_text);
        assertEquals("How long do you sleep?", title(question));
        assertTrue(Host.texts(quiz).toString(), Host.texts(quiz).contains("1/2")); // question 1 of 2
        assertFalse(Host.texts(quiz).toString(), Host.texts(quiz).contains("Retake the test"));
        // a text question shows no picture options, which the screen never fills
        assertFalse(quiz.findViewById(R.id.need_images).isShown());
        // on question 1 "Previous question" has the disabled look that an answer on question 1 gives it
        TextView back = quiz.findViewById(R.id.tv_top);
        assertEquals(Color.parseColor("#d9e5eb"), back.getCurrentTextColor());
        assertEquals(R.drawable.bg_rect_line_black, shadowOf(back.getBackground()).getCreatedFromResId());
        Host.tap(question.findViewById(R.id.linear_b));
        assertEquals(Color.parseColor("#d9e5eb"), back.getCurrentTextColor());
        assertEquals(R.drawable.bg_rect_line_black, shadowOf(back.getBackground()).getCreatedFromResId());
        assertEquals("Do you wake up at night?", title(question));
        Host.tap(question.findViewById(R.id.linear_b));
        WebView result = quiz.findViewById(R.id.need_answer).findViewById(R.id.web_content);
        assertTrue(shadowOf(result).getLastLoadDataWithBaseURL().data.contains("Sound sleeper"));
        // the result's restart button says what it does (message 2 restarts the test)
        assertEquals("Retake the test", title(quiz.findViewById(R.id.need_answer), R.id.rect_button));
        // the result shows in place of the questions
        assertTrue(quiz.findViewById(R.id.need_answer).isShown());
        assertFalse(quiz.findViewById(R.id.button_next).isShown());
    }

    private static String title(View question) {
        return title(question, R.id.tv_title);
    }

    private static String title(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
