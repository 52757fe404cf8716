package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tellelia.utils.SpUtils;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LookDetailsActivity;
import com.vallavel.lida.ui.activity.WholesaleOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 73: an agent's wholesale transfer orders are listed; an order opens its details. */
@RunWith(RobolectricTestRunner.class)
public class WholesaleOrderTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aTransferOrderOpensItsDetails() {
        Agent.logIn();
        // The Mine tab stores these for an agent, as InviteTrialTest does.
        SpUtils.init();
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        WholesaleOrderActivity orders = Agent.open(WholesaleOrderActivity.class);
        assertTrue(Agent.shows(orders, "Lida Tea(C1)"));

        Agent.tap(orders, "Lida Tea(C1)");

        Activity details = Agent.follow(orders);
        assertEquals(LookDetailsActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "W0001"));
    }
}
