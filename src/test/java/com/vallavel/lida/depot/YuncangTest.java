/*
 * Walks the team stock statistics screen through a period pick and one member's team, then checks
 * that the stock ledger's move form hides the agent card until an agent is chosen. Each step taps
 * a view and reads the screen that tap opened, so the taps must keep this order.
 */
package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CloudSubordinateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Manage -> Team stock: the totals and members of the period picked; a member with a team opens its subordinates. */
@RunWith(RobolectricTestRunner.class)
public class YuncangTest {

    @Test
    public void theMembersOfThePeriodPickedOpenTheirTeams() {
        Activity stats = Depot.hub("Team stock");
        // The period picker is confirmed without changing its choice, and the checks below expect
        // This month with a total of 36.
        Host.tap(stats.findViewById(R.id.ll_top));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        assertTrue(Host.texts(stats).toString(), Depot.shows(stats, "This month"));
        assertTrue(Depot.shows(stats, "36"));

        Host.tapText(stats, "Member A");
        Activity team = Host.follow(stats);
        assertEquals(CloudSubordinateActivity.class, team.getClass());
        // The member's id reaches the subordinate screen as a string extra named user_id, and 3 is
        // the id expected for Member A.
        assertEquals("3", team.getIntent().getStringExtra("user_id"));
        assertTrue(Host.texts(team).toString(), Depot.shows(team, "Carol"));

        // Stock ledger's move: no agent's card shows until one is picked
        Host.tapText(Depot.manage, "Stock ledger");
        Activity ledger = Host.follow(Depot.manage);
        Host.tapText(ledger, ledger.getString(R.string.move_the_storehouse));
        Activity move = Host.follow(ledger);
        Activity agents = Host.follow(move);
        // The agent list opens straight from the move form, so the card is checked while that list
        // is still on top, and it must be hidden before any pick.
        assertFalse(move.findViewById(R.id.rela_has_info).isShown());
        Host.tapText(agents, "Bob");
        Depot.back(move, agents);
        assertTrue(move.findViewById(R.id.rela_has_info).isShown());
    }
}
