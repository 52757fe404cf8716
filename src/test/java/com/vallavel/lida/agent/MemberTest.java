package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.MyMemberActivity;
import com.vallavel.lida.ui.activity.PrivilegeRewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home centre card "Membership" opens the level from User/Exper; the title button opens the rewards. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Test
    public void theCentreCardOpensTheLevelAndItsRewards() {
        Activity member = Agent.tapTo(Host.main(), "Membership");
        assertEquals(MyMemberActivity.class, member.getClass());
        // user_level 5 of the ranks Bronze, Silver, Gold: the second rank's third step, 200 short of the next.
        assertTrue(Agent.shows(member, "Silver three"));
        assertTrue(Agent.showsNow(member, "Still short by 200 to upgrade to Silver two"));

        Activity rewards = Agent.tapTo(member, "Rank privilege");
        assertEquals(PrivilegeRewardActivity.class, rewards.getClass());
        assertTrue(Agent.shows(rewards, "Silver gift"));
    }
}
