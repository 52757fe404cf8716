package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.vallavel.lida.R;

import com.vallavel.lida.ui.activity.MyTeamOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's "My team order" lists my team's orders; a member's row opens that member's orders. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrderTest {
    @Test
    public void aMemberRowOpensTheMembersOrders() {
        Activity orders = Agent.tapTo(Agent.mine(), "My team order");
        assertEquals(MyTeamOrderActivity.class, orders.getClass());
        assertTrue(Agent.shows(orders, "总订单2单"));

        Activity member = Agent.tapTo(orders, "Member A");

        assertEquals(MyTeamOrderActivity.class, member.getClass());
        Bundle sent = member.getIntent().getBundleExtra("data");
        assertEquals("3", sent.getString("uid"));
        assertEquals("7", sent.getString("id"));
        // the member's page heads with the member, not with me
        assertEquals("Member A", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        // with no members' orders under Member A, the page says there is no data
        assertTrue(Agent.shows(member, member.getString(R.string.no_data)));

        // every listed member opens their page: Member B as the list shows them
        Activity memberB = Agent.tapTo(orders, "Member B");
        assertTrue(Agent.shows(memberB, "13800138003"));
        assertEquals("Member B", ((TextView) memberB.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Level 3", ((TextView) memberB.findViewById(R.id.tv_rank)).getText().toString());
    }
}
