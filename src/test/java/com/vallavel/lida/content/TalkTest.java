/*
 * Two tests drive the talk detail screen against the shared test server. The first logs in, opens
 * talk 401 by its extras, likes it and sends a comment, checks that the server recorded both
 * requests with the talk's id and the comment's text, then launches the screen again to see the
 * comment listed. The second opens the same talk and sends with the comment box still empty.
 */
package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A health talk is read, liked and commented on. */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {

    /**
     * Servers.get() runs once before any test, so both tests work against one server whose records
     * the assertions read back.
     */
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void readLikeAndCommentOnATalk() {
        Content.logIn();
        // The extras HealthDiscussTextItemView puts: the talk's title and id.
        Activity talk = Host.launch(Content.screen("TalkDetailActivity", "name", "Sleep well", "id", "401"));
        assertTrue(Host.texts(talk).toString(), Host.texts(talk).contains("Sleep well") && !Host.texts(talk).contains("Content")
                && Host.texts(talk).contains("Collect") && !Host.texts(talk).contains("Star"));
        // the comment box shows only once Comment is tapped
        assertFalse(talk.findViewById(R.id.tv_send).isShown());

        // The like is checked on the server side: a Talk/likes record must carry talk_id 401, the
        // id given in the extras.
        Content.click(talk, R.id.linear_like);
        assertTrue(Content.stored(Servers.get().records("Talk/likes"), "talk_id", "401"));

        // Comment has to be tapped first, because the send button stays hidden until then, as
        // asserted above.
        Host.tapText(talk, "Comment");
        Content.type(talk, R.id.edit_content, "I will try it");
        Content.click(talk, R.id.tv_send);
        assertTrue(Content.stored(Servers.get().records("Talk/comment_add"), "comment", "I will try it"));
        // opened again, the talk lists the comment
        Activity again = Host.launch(Content.screen("TalkDetailActivity", "name", "Sleep well", "id", "401"));
        assertTrue(Content.shown(again).contains("I will try it"));
    }

    @Test
    public void sendingBeforeTypingAsksForText() {
        Activity talk = Host.launch(Content.screen("TalkDetailActivity", "name", "Sleep well", "id", "401"));
        // Here the comment row is clicked by its id rather than its text, and send follows with
        // nothing typed.
        Content.click(talk, R.id.linear_comment);
        Content.click(talk, R.id.tv_send);
        assertEquals(talk.getString(R.string.enter_comment_content), Content.toast());
    }
}
