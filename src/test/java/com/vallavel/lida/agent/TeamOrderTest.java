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

/** Job 64: the Mine tab's "My team order" lists my team's orders; a member's row opens that member's orders. */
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
    }
}
