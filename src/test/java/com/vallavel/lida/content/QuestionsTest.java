package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Job 31: in the Q&A community a user asks a question and answers one. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void askAQuestion() {
        Content.logIn();
        // IndexHeadView's Q&A button opens the community with no extras.
        Activity community = Host.launch(Content.screen("QuestionsAnswersActivity"));
        Content.click(community, R.id.rl_questions);
        Activity ask = Host.follow(community);
        assertEquals("AskQuestionsActivity", ask.getClass().getSimpleName());

        Content.type(ask, R.id.et_title, "How do I start?");
        Content.type(ask, R.id.et_content, "Which lesson comes first?");
        publish(ask);
        assertEquals("发布成功", Content.toast());
        assertTrue(ask.isFinishing());
        assertTrue(Content.stored(Servers.get().records("User/Xquiz/publish"), "question", "Which lesson comes first?"));
    }

    @Test
    public void answerAQuestion() {
        Content.logIn();
        // HotQuQuestionsAnswersFragment opens the writing screen with the quiz in the "data" bundle.
        Bundle data = new Bundle();
        data.putString("id", "q9");
        data.putString("title", "How do I start?");
        Intent intent = Content.screen("WriteAnswersActivity");
        intent.putExtra("data", data);
        Activity write = Host.launch(intent);
        Content.type(write, R.id.et_answer, "Start with lesson one.");
        publish(write);
        assertEquals("评论成功", Content.toast());
        assertTrue(write.isFinishing());
        assertTrue(Content.stored(Servers.get().records("User/Xquiz/addAnswer"), "answer", "Start with lesson one."));
    }

    @Test
    public void aQuestionNeedsATitleAndAText() {
        Activity ask = Host.launch(Content.screen("AskQuestionsActivity"));
        publish(ask);
        assertEquals("标题不能为空", Content.toast());
        Content.type(ask, R.id.et_title, "Only a title");
        publish(ask);
        assertEquals("问题不能为空", Content.toast());
        assertTrue(!Content.stored(Servers.get().records("User/Xquiz/publish"), "title", "Only a title"));
    }

    private static void publish(Activity ask) {
        ((TitleBar) ask.findViewById(R.id.title_bar)).getImgRight().performClick();
        Host.settle();
    }
}
