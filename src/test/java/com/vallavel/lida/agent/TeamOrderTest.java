package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyTeamOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 64: my team's orders; a member's row opens that member's orders. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrderTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aMemberRowOpensTheMembersOrders() {
        Agent.logIn();
        Bundle team = new Bundle();
        team.putString("id", "7");
        team.putString("type", "1");
        Bundle extras = new Bundle();
        extras.putBundle("data", team);
        MyTeamOrderActivity orders = Agent.open(MyTeamOrderActivity.class, extras);
        assertTrue(Agent.shows(orders, "Demo"));
        assertTrue(Agent.shows(orders, "Member B"));

        Agent.tap(orders, "Member A");

        Activity member = Agent.follow(orders);
        assertEquals(MyTeamOrderActivity.class, member.getClass());
        Bundle sent = member.getIntent().getBundleExtra("data");
        assertEquals("3", sent.getString("uid"));
        assertEquals("7", sent.getString("id"));
    }
}
