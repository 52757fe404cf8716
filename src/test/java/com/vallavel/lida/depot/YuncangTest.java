package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.CloudSubordinateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 79: Manage -> Team stock: the totals and members of the period picked; a member with a team opens its subordinates. */
@RunWith(RobolectricTestRunner.class)
public class YuncangTest {

    @Test
    public void theMembersOfThePeriodPickedOpenTheirTeams() {
        Activity stats = Depot.hub("Team stock");
        Host.tap(stats.findViewById(R.id.ll_top));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        assertTrue(Host.texts(stats).toString(), Depot.shows(stats, "This month"));
        assertTrue(Depot.shows(stats, "36"));

        Host.tapText(stats, "Member A");
        Activity team = Host.follow(stats);
        assertEquals(CloudSubordinateActivity.class, team.getClass());
        assertEquals("3", team.getIntent().getStringExtra("user_id"));
    }
}
