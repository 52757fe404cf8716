package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The users I follow and my followers. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    /**
     * My posts page counts the users I follow and my fans as their lists show them; a fan followed
     * from the fans list joins the users I follow, and one I follow is unfollowed by the first tap on
     * that user's page and leaves them.
     */
    @Test
    public void followAndUnfollow() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        assertTrue(Host.texts(main).toString(), Host.texts(main).containsAll(List.of("Following 1", "Fans 2")));
        Activity mine = Social.myPosts(main);
        assertEquals("1", count(mine, R.id.tv_attention));
        assertEquals("2", count(mine, R.id.tv_fans));
        assertFalse(texts(mine).contains("Tv"));

        Host.tapText(mine, "Fans");
        Activity fans = Host.follow(mine);
        List<String> listed = texts(fans);
        assertTrue(listed.toString(), listed.contains("Leader") && listed.contains("Member A"));
        Host.tapText(fans, "Leader");
        Activity leader = Host.follow(fans);
        Host.tapText(leader, leader.getString(R.string.focus_on));
        assertTrue(texts(leader).contains(leader.getString(R.string.has_been_focused_on)));
        assertEquals("2", count(Social.myPosts(main), R.id.tv_attention));

        Host.tapText(mine, "Following");
        Activity following = Host.follow(mine);
        listed = texts(following);
        assertTrue(listed.toString(), listed.contains("Leader") && listed.contains("Member A"));
        Host.tapText(following, "Member A");
        Activity memberA = Host.follow(following);
        Host.tapText(memberA, memberA.getString(R.string.has_been_focused_on));
        assertTrue(texts(memberA).contains(memberA.getString(R.string.focus_on)));

        Activity again = Social.myPosts(main);
        assertEquals("1", count(again, R.id.tv_attention));
        Host.tapText(again, "Following");
        listed = texts(Host.follow(again));
        assertTrue(listed.toString(), listed.contains("Leader"));
        assertFalse(listed.toString(), listed.contains("Member A"));
    }

    private static String count(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity list) {
        Host.lay(list.getWindow().getDecorView());
        return Host.texts(list);
    }
}
