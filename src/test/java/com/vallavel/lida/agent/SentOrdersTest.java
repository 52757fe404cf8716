package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MineOrderActivity;
import com.vallavel.lida.ui.activity.MineOrderContentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 70: my sent orders are listed; an order opens its carrier and waybill tracking. */
@RunWith(RobolectricTestRunner.class)
public class SentOrdersTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aSentOrderShowsItsWaybillTrack() {
        Agent.logIn();
        MineOrderActivity orders = Agent.open(MineOrderActivity.class);
        assertTrue(Agent.shows(orders, "已发货"));

        Agent.tap(orders, "Zhang Wei");

        Activity order = Agent.follow(orders);
        assertEquals(MineOrderContentActivity.class, order.getClass());
        assertEquals("51", order.getIntent().getStringExtra("order_id"));
        assertTrue(Agent.shows(order, "Carrier companySF Express"));
        assertTrue(Agent.shows(order, "Arrived at Wuhan"));
    }
}
