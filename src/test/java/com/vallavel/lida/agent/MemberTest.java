package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyMemberActivity;
import com.vallavel.lida.ui.activity.PrivilegeRewardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 57: the membership level from User/Exper; the title button opens the privilege rewards. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theLevelShowsAndTheRewardsOpen() {
        Agent.logIn();
        MyMemberActivity member = Agent.open(MyMemberActivity.class);
        assertTrue(Agent.shows(member, "Silver three"));
        assertTrue(Agent.shows(member, "Even worse200Upgrade silver two"));
        assertTrue(Agent.shows(member, "Experience value:800"));
        assertTrue(Agent.shows(member, "Bronze──Silver──Gold"));

        Agent.tap(member, "Rank privilege");

        Activity rewards = Agent.follow(member);
        assertEquals(PrivilegeRewardActivity.class, rewards.getClass());
        assertTrue(Agent.shows(rewards, "Silver gift"));
        assertTrue(Agent.shows(rewards, "Gold gift"));
    }
}
