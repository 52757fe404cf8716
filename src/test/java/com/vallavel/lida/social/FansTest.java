package com.vallavel.lida.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the users I follow and my followers. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    /** The counts on my posts page open the list of the users I follow and the list of those who follow me. */
    @Test
    public void followingAndFollowersAreListed() {
        Activity mine = Social.myPosts(Host.main());
        Host.tapText(mine, "Following");
        List<String> following = texts(Host.follow(mine));
        assertTrue(following.toString(), following.contains("Member A"));
        assertFalse(following.toString(), following.contains("Leader"));

        Host.tapText(mine, "Fans");
        List<String> fans = texts(Host.follow(mine));
        assertTrue(fans.toString(), fans.contains("Leader") && fans.contains("Member A"));
    }

    private static List<String> texts(Activity list) {
        Host.lay(list.getWindow().getDecorView());
        return Host.texts(list);
    }
}
