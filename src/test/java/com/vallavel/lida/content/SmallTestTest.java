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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Small tests are listed by category; the chosen test leads by the answers to its result. */
@RunWith(RobolectricTestRunner.class)
public class SmallTestTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Before
    public void newStart() {
        // each test is a new start of the app, without the Mine fragment that the app keeps in a static field
        ReflectionHelpers.setStaticField(MineFragment.class, "instance", null);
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

    @Test
    public void aScoreQuizSubmitsTheSumOfEveryAnswer() {
        // the seeded sleep quiz asked as a score quiz: each option adds its points, and the result
        // is the one filed under the sum of the points picked
        List<JsonObject> kept = new ArrayList<>(Servers.get().records("Test/question").subList(2, 4));
        kept.addAll(Servers.get().records("Test/answer").subList(2, 4));
        List<JsonObject> seeded = new ArrayList<>();
        kept.forEach(r -> seeded.add(r.deepCopy()));
        points(kept.get(0), "2", "4");
        points(kept.get(1), "1", "3");
        scoreAnswer(kept.get(2), "5");
        scoreAnswer(kept.get(3), "7");
        try {
            Activity tests = Host.mineRow(Host.main(), "Small tests");
            Host.tapText(tests, "Sleep");
            Content.frame(tests);
            Host.tapText(tests, "Sleep quality quiz");
            Activity quiz = Host.follow(tests);
            Host.tapText(quiz, "Start the test");
            View question = quiz.findViewById(R.id.need_text);
            Host.tap(question.findViewById(R.id.linear_a)); // 2 points
            Host.tap(question.findViewById(R.id.linear_b)); // 3 points on the last question: 5
            WebView result = quiz.findViewById(R.id.need_answer).findViewById(R.id.web_content);
            assertTrue(shadowOf(result).getLastLoadDataWithBaseURL().data.contains("Light sleeper"));
            // retaken, the test counts only the new answers: 4 + 3
            Host.tap(quiz.findViewById(R.id.need_answer).findViewById(R.id.rect_button));
            Host.tap(question.findViewById(R.id.linear_b));
            Host.tap(question.findViewById(R.id.linear_b));
            assertTrue(shadowOf(result).getLastLoadDataWithBaseURL().data.contains("Sound sleeper"));
        } finally {
            for (int i = 0; i < kept.size(); i++) {
                for (String field : seeded.get(i).keySet()) {
                    kept.get(i).add(field, seeded.get(i).get(field));
                }
            }
        }
    }

    private static void points(JsonObject question, String... values) {
        JsonArray options = question.getAsJsonObject("question").getAsJsonArray("content");
        for (int i = 0; i < values.length; i++) {
            options.get(i).getAsJsonObject().addProperty("x_type", "3");
            options.get(i).getAsJsonObject().addProperty("x_value", values[i]);
        }
    }

    private static void scoreAnswer(JsonObject answer, String sum) {
        answer.addProperty("x_type", "3");
        answer.addProperty("value", sum);
    }

    private static String title(View question) {
        return title(question, R.id.tv_title);
    }

    private static String title(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
