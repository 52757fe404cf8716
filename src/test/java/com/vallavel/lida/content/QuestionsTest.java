package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.fragment.HotQuQuestionsAnswersFragment;
import com.vallavel.lida.ui.fragment.HotQuestionsAnswersFragment;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** In the Q&A community (the home Q&A button) a published question joins its lists, a question opens its page (saying when no one has answered it), an answer is sent, and a question needs a title and a text. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void aPublishedQuestionIsListed() {
        Activity main = Host.main();
        Activity community = openCommunity(main);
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
        // and the community opened again lists it with today's date, as the seeded ones have theirs
        community.finish();
        community = openCommunity(main);
        View row = Content.row(Host.textView(community.getWindow().getDecorView(), "Which lesson comes first?"));
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().startsWith(LocalDate.now().toString()));
        // and its 最新 tab lists it above the older ones
        Host.tapText(community, "最新");
        View tab = HotQuestionsAnswersFragment.getInstance().getView();
        View mine = Content.row(Host.textView(tab, "Which lesson comes first?"));
        assertTrue(((ViewGroup) mine.getParent()).indexOfChild(mine) < ((ViewGroup) mine.getParent()).indexOfChild(Content.row(Host.textView(tab, "How do I price a kit?"))));

        // a question of the community opens its page, which shows it
        Host.tapText(community, "How fast is safe to lose weight?");
        assertEquals("How fast is safe to lose weight?", Content.text(Host.follow(community), R.id.tv_title1));
        // the new question's page says that it has no answers yet
        Host.tapText(community, "Which lesson comes first?");
        Activity unanswered = Host.follow(community);
        assertTrue(Content.shown(unanswered).contains(unanswered.getString(R.string.no_data)));
    }

    @Test
    public void answerAQuestion() {
        Activity community = openCommunity(Host.main());
        Host.tapText(community, "Answer");
        Activity write = Host.follow(community);
        ((EditText) write.findViewById(R.id.et_answer)).setText("Start with lesson one.");
        // sent while the server cannot be reached, the answer fails: the wait closes, the screen stays and sends again
        String server = System.getProperty("lida.server");
        System.setProperty("lida.server", "http://127.0.0.1:1/");
        try {
            publish(write);
        } finally {
            System.setProperty("lida.server", server);
        }
        assertEquals(write.getString(R.string.time_out), Content.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(write.isFinishing());
        publish(write);
        assertEquals("评论成功", Content.toast());
        assertTrue(write.isFinishing());

        // the question's page lists the answer with its writer's name
        Host.tapText(community, "How fast is safe to lose weight?");
        Activity answers = Host.follow(community);
        View row = Content.row(Host.textView(answers.getWindow().getDecorView(), "Start with lesson one."));
        assertEquals("Demo", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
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
