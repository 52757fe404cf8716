package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AgencyActivity;
import com.vallavel.lida.ui.activity.AgentJoinActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: the broker centre shows the agent's level and growth, applies for an upgrade, opens its menu. */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void tappingTheNoticeAppliesForTheUpgrade() {
        Agent.logIn();
        AgencyActivity centre = Agent.open(AgencyActivity.class);
        assertTrue(Agent.shows(centre, "Agent Level 2"));
        assertTrue(Agent.shows(centre, "Growth has to upgrade 300 3"));
        assertTrue(Agent.shows(centre, "58.00"));
        int before = Servers.get().records("User/Agent/applyUpgrade").size();

        Agent.tap(centre, "Msg operate");

        assertTrue(Agent.await(() -> Servers.get().records("User/Agent/applyUpgrade").size() == before + 1));
        assertTrue(Agent.shows(centre, "Growth applying 300"));
        assertFalse(Agent.showsNow(centre, "Welcome to the broker centre"));
    }

    @Test
    public void aMenuEntryOpensTheScreenTheServerNames() {
        Agent.logIn();
        AgencyActivity centre = Agent.open(AgencyActivity.class);
        Agent.tap(centre, "Inv...");
        Activity next = Agent.follow(centre);
        assertEquals(AgentJoinActivity.class, next.getClass());
    }
}
