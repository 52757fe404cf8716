package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.stockfactory.activity.StockMillOrderActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockNewDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 82: the mill orders list (All tab) and an order opening its details. */
@RunWith(RobolectricTestRunner.class)
public class MillOrdersTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void anOrderOfTheListOpensItsDetails() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        StockMillOrderActivity orders = Agent.open(StockMillOrderActivity.class, extras);
        assertTrue(Agent.shows(orders, "订单编号 YO1001"));

        Agent.tap(orders, "订单编号 YO1001");

        Activity details = Agent.follow(orders);
        assertEquals(StockNewDetailsActivity.class, details.getClass());
        assertEquals("9001", details.getIntent().getExtras().getString("order_id"));
    }
}
