package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.fragment.HotQuQuestionsAnswersFragment;
import com.vallavel.lida.ui.fragment.HotQuestionsAnswersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 31: in the Q&A community (the home Q&A button) a published question joins its lists, a question opens its page, an answer is sent, and a question needs a title and a text. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void aPublishedQuestionIsListed() {
        Activity community = openCommunity(Host.main());
        Host.tapText(community, "Ask a question");
        Activity ask = Host.follow(community);
        ((EditText) ask.findViewById(R.id.et_title)).setText("How do I start?");
        ((EditText) ask.findViewById(R.id.et_content)).setText("Which lesson comes first?");
        publish(ask);
        assertEquals("发布成功", Content.toast());
        assertTrue(ask.isFinishing());

        // the community's lists (Home/Xquiz/ajax_list) hold it as its own
        assertTrue(Content.stored(Servers.get().records("Home/Xquiz/ajax_list"), "question", "Which lesson comes first?"));
        assertTrue(Content.stored(Servers.get().records("Home/Xquiz/ajax_list"), "name", "Demo"));

        // a question of the community opens its page, which shows it
        Host.tapText(community, "How fast is safe to lose weight?");
        assertEquals("How fast is safe to lose weight?", Content.text(Host.follow(community), R.id.tv_title1));
    }

    @Test
    public void answerAQuestion() {
        Activity community = openCommunity(Host.main());
        Host.tapText(community, "Answer");
        Activity write = Host.follow(community);
        ((EditText) write.findViewById(R.id.et_answer)).setText("Start with lesson one.");
        publish(write);
        assertEquals("评论成功", Content.toast());
        assertTrue(write.isFinishing());
    }

    @Test
    public void aQuestionNeedsATitleAndAText() {
        Activity community = openCommunity(Host.main());
        Host.tapText(community, "Ask a question");
        Activity ask = Host.follow(community);
        publish(ask);
        assertEquals("标题不能为空", Content.toast());
        ((EditText) ask.findViewById(R.id.et_title)).setText("Only a title");
        publish(ask);
        assertEquals("问题不能为空", Content.toast());
        assertFalse(ask.isFinishing());
    }

    private static Activity openCommunity(Activity main) {
        // each test is a new start of the app: the community's tabs, kept in static fields, start anew
        ReflectionHelpers.setStaticField(HotQuQuestionsAnswersFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(HotQuestionsAnswersFragment.class, "instance", null);
        Host.tapText(main, "Q&A");
        return Host.follow(main);
    }

    private static void publish(Activity page) {
        Host.tap(((TitleBar) page.findViewById(R.id.title_bar)).getImgRight());
    }
}
