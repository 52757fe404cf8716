package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** From the home module, the agent exam; a wrong answer shows the right one and is kept for review, where it says which option was chosen and which is right. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Test
    public void aWrongAnswerIsShownAndKeptForReview() {
        Activity main = Host.main();
        Host.tapText(main, "Exam");
        Activity tests = Host.follow(main);
        Host.tapText(tests, "Agent level test");
        Host.tapTextInDialog("Start from the first question");
        Activity exam = Host.follow(tests);
        // the title bar's share shows its picture
        assertTrue(((TitleBar) exam.findViewById(R.id.title_bar)).getImgRight().isShown() && !exam.findViewById(R.id.tv_share).isShown());
        assertTrue(Content.shown(exam).contains("Which cream suits dry skin?"));

        Host.tapText(exam, "B.  Gel");
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tv_answer).getVisibility());
        assertEquals(exam.getString(R.string.correct_answer) + "    A", Content.text(exam, R.id.tv_answer));
        assertEquals("1", Content.text(exam, R.id.tv_qa));

        Host.tap(exam.findViewById(R.id.button_next));
        assertTrue(Content.shown(exam).contains("When do you follow up a new client?"));

        Host.tapText(exam, "Wrong answers");
        List<String> review = Content.shown(Host.follow(exam));
        assertTrue(review.toString(), review.contains("1.Which cream suits dry skin?"));
        // the row says which option was mine and which is right
        assertEquals(List.of(exam.getString(R.string.my_answer), "Gel", exam.getString(R.string.correct_answer), "Rich cream"), review.subList(2, 6));
    }
}
