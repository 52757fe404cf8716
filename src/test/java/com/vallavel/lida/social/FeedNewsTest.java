package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.MsgConditionsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed's notifications. */
@RunWith(RobolectricTestRunner.class)
public class FeedNewsTest {

    /** On the Dynamic tab my avatar opens my posts, whose header shows the unread count; a tap on it lists who did what on which post, and the line is gone once they are read. */
    @Test
    public void unreadCountOpensTheNotifications() {
        Activity main = Host.main();
        Activity mine = Social.myPosts(main);
        assertTrue(Host.texts(mine).toString(), !Host.texts(mine).contains("Tv"));
        Host.tapText(mine, "1条未读消息");
        Activity news = Host.follow(mine);
        assertTrue(String.valueOf(news), news instanceof MsgConditionsActivity);
        Host.lay(news.getWindow().getDecorView());
        List<String> texts = Host.texts(news);
        assertTrue(texts.toString(), texts.contains("Member A") && texts.contains("Ten kilometres this morning"));
        // read, they are counted no more: my posts opened again show no unread line
        news.finish();
        mine.finish();
        mine = Social.myPosts(main);
        assertFalse(Host.texts(mine).toString(), Host.texts(mine).contains("1条未读消息"));
    }

    /** Mine's Messages: the condition messages tile counts 2, and its Dynamic review lists them in its two tabs. */
    @Test
    public void dynamicReviewListsWhatItsTileCounts() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Host.advance(1000);
        Activity review = Agent.tapTo(Agent.tapTo(main, "Messages"), "Condition messages");
        Host.lay(review.getWindow().getDecorView());
        List<String> texts = Host.texts(review);
        assertTrue(texts.toString(), texts.contains("Can I take the tablets with coffee?") && texts.contains("Good lesson"));
    }
}
