package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.CloudRecordActivity;
import com.vallavel.lida.ui.activity.NewDetailsActivity;
import com.vallavel.lida.ui.activity.PendingPaymentDetailsActivity;
import com.vallavel.lida.ui.activity.PlantShippingRecordsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 78: depot orders. A pending shipment of the depot is cancelled from its details; a factory
 * order awaiting payment stays unpaid when paid by WeChat and is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotOrdersTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aPendingShipmentIsCancelledFromItsDetailsAndLeavesTheList() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        PlantShippingRecordsActivity records = Agent.open(PlantShippingRecordsActivity.class, extras);
        assertTrue(Agent.shows(records, "订单编号 DO8101"));
        assertTrue(Agent.showsNow(records, "订单编号 DO8102"));

        Agent.tap(records, "订单编号 DO8102");
        Activity details = Agent.follow(records);
        assertEquals(NewDetailsActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "Li Na"));

        Agent.tap(details, details.getString(R.string.cancel_shipment));
        assertTrue(Agent.dialogShows(details.getString(R.string.revocation_of_order)));
        Agent.tapInDialog(details.getString(R.string.confirm));

        assertTrue(Agent.await(() -> Depot.stored("User/Depot/order_cncel", "order_id", "8102")));
        assertTrue(Agent.await(details::isFinishing));
        assertEquals(details.getString(R.string.successful_operation), Agent.toast());
        assertFalse(Agent.showsNow(records, "订单编号 DO8102"));
        assertTrue(Agent.showsNow(records, "订单编号 DO8101"));
    }

    @Test
    public void anOrderAwaitingPaymentStaysUnpaidAndIsCancelled() throws Exception {
        Agent.logIn();
        Depot.installWeChat();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        CloudRecordActivity orders = Agent.open(CloudRecordActivity.class, extras);
        assertTrue(Agent.shows(orders, "订单编号 EO8201"));
        RecyclerView list = Agent.first(orders, RecyclerView.class);
        list.scrollBy(0, 1280);
        assertTrue(Agent.showsNow(orders, "订单编号 EO8202"));
        list.scrollBy(0, -2560);

        Agent.tap(orders, "订单编号 EO8201");
        Activity pending = Agent.follow(orders);
        assertEquals(PendingPaymentDetailsActivity.class, pending.getClass());
        assertTrue(Agent.shows(pending, "EO8201"));

        pending.findViewById(R.id.rb_go_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rect_button).performClick();
        assertTrue(Agent.await(() -> Agent.toast().equals("未支付")));

        pending.findViewById(R.id.rb_cancle).performClick();
        assertTrue(Agent.dialogShows(pending.getString(R.string.are_you_sure_cancle_order)));
        Agent.tapInDialog(pending.getString(R.string.confirm));
        assertTrue(Agent.await(() -> Depot.stored("User/EleOrderNew/cancel_order", "oid", "8201")));
        assertTrue(Agent.shows(pending, pending.getString(R.string.have_cancelled)));
    }
}
