package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.CloudSubordinateActivity;
import com.vallavel.lida.ui.activity.YuncangActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 79: team stock statistics of a picked period; a member with a team opens its subordinates. */
@RunWith(RobolectricTestRunner.class)
public class YuncangTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void totalsAndMembersOfThePeriodShow() {
        Agent.logIn();
        YuncangActivity stats = Agent.open(YuncangActivity.class);
        assertTrue(Agent.shows(stats, "This month"));
        assertTrue(Agent.shows(stats, "36"));

        stats.findViewById(R.id.ll_top).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        Host.settle();

        assertTrue(Agent.shows(stats, "This month"));
        assertTrue(Agent.shows(stats, "Member A"));

        Agent.tap(stats, "Member A");

        Activity next = Agent.follow(stats);
        assertEquals(CloudSubordinateActivity.class, next.getClass());
        assertTrue(Agent.shows(next, "Member A"));
    }
}
