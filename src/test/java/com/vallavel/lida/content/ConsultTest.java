package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 34: from the market department the user opens his consultations, reads an answer and confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myConsultationsAreListed() {
        Content.logIn();
        // A server-sent route opens the department by class name, with no extras.
        Activity market = Host.launch(Content.screen("MarketingDepartmentActivity"));
        Content.click(market, R.id.tv_my_consulting);
        Activity advice = Host.follow(market);
        assertEquals("MyAdviceActivity", advice.getClass().getSimpleName());
        List<String> texts = Host.texts(advice);
        assertTrue(texts.toString(), texts.contains("How should I launch in my city?"));
        assertTrue(texts.toString(), texts.contains("Answered"));

        // An answered consultation waits for my verdict: its detail shows the answer, and "solved" sends state 3.
        Content.clickText(advice, "Is the spring price final?");
        Activity detail = Host.follow(advice);
        RecyclerView answers = detail.findViewById(R.id.iRecyclerView);
        answers.scrollToPosition(answers.getAdapter().getItemCount() - 1);
        Host.settle();
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).contains("Yes, until the end of May."));
        Content.click(detail, R.id.rect_agree);
        assertTrue(Content.stored(Servers.get().records("User/Shichang/set_state"), "t", "3"));
        assertTrue(detail.isFinishing());
    }
}
