package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.DaiLiSearchNumActivity;
import com.vallavel.lida.ui.activity.DaiLiShipperGoodsDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 72: the agent's inbound and outbound shipping records from the agent back end; a record opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class ShippingRecordsTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aShippingRecordOpensItsGoods() {
        Agent.logIn();
        DaiLiSearchNumActivity records = Agent.open(DaiLiSearchNumActivity.class);
        assertTrue(Agent.shows(records, "IN0001"));
        assertTrue(Agent.shows(records, "OUT0001"));

        Agent.tap(records, "OUT0001");

        Activity details = Agent.follow(records);
        assertEquals(DaiLiShipperGoodsDetailsActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "Member A"));
        assertTrue(Agent.shows(details, "Lida Oil"));
    }
}
