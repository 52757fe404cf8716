package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.CloudRecordActivity;
import com.vallavel.lida.ui.activity.FactoryLogisticsActivity;
import com.vallavel.lida.ui.activity.PlantNewDetailsActivity;
import com.vallavel.lida.ui.activity.PlantSearchActivity;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 78: the order search of the cloud order list (its title icon): a customer's name finds the
 * order, whose details open the track of its waybill; a name without orders says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotOrderSearchTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aSearchFindsAShippedOrderWhoseDetailsTrackItsWaybill() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        CloudRecordActivity orders = Agent.open(CloudRecordActivity.class, extras);
        Depot.forgetStarted(orders);
        ((TitleBar) orders.findViewById(R.id.title_bar)).getImgRight().performClick();
        Activity search = Agent.follow(orders);
        assertEquals(PlantSearchActivity.class, search.getClass());
        EditText box = ((DeliverGoodsView) search.findViewById(R.id.conditionHeaderView)).getEditSearch();
        box.setText("Nobody");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Agent.await(() -> Agent.toast().equals(search.getString(R.string.no_query))));

        box.setText("Zhang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Agent.shows(search, "订单编号 EO8202"));
        assertFalse(Agent.showsNow(search, "订单编号 EO8201"));
        Agent.tap(search, "订单编号 EO8202");
        Activity details = Agent.follow(search);
        assertEquals(PlantNewDetailsActivity.class, details.getClass());
        assertEquals("8202", details.getIntent().getStringExtra("order_id"));
        assertTrue(Agent.shows(details, "Zhang Wei"));

        ListView waybills = details.findViewById(R.id.mylistyview);
        assertTrue(Agent.await(() -> waybills.getAdapter() != null && waybills.getAdapter().getCount() == 1));
        waybills.performItemClick(waybills.getAdapter().getView(0, null, waybills), 0, 0);
        Activity track = Agent.follow(details);
        assertEquals(FactoryLogisticsActivity.class, track.getClass());
        assertTrue(Agent.shows(track, "Arrived at Wuhan"));
    }
}
