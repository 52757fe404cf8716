package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.ui.activity.LookDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 73: the agent hub's transfer orders (调货单) list the agent's wholesale orders; an order opens its details. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleOrderTest {
    @Test
    public void aTransferOrderOpensItsDetails() {
        Activity orders = Agent.hub("调货单");
        assertTrue(Agent.shows(orders, "Lida Tea(C1)"));

        Activity details = Agent.tapTo(orders, "Lida Tea(C1)");

        assertEquals(LookDetailsActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "W0001"));
    }
}
