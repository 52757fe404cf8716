package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.widget.common.LineView;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MineOrderContentActivity;
import com.vallavel.lida.ui.activity.ShipmentsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The agent hub's shipment (出货单) sends a client the goods picked from the goods list;
 * an order without goods is refused. My sent orders list it first, awaiting dispatch, with its
 * goods, and open their waybill track. After an order, "Continue delivery" opens a new form,
 * also after a look at the client picker's Add screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SentOrdersTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderGoesOutWithThePickedGoodsAndASentOrderShowsItsTrack() {
        Activity ship = Agent.hub("出货单");
        // no empty untitled rows: the tracking name and count rows stay hidden
        assertFalse(ship.findViewById(R.id.l_tracking_name).isShown() || ship.findViewById(R.id.l_tracking_count).isShown());
        // the form takes the screen; a name typed lists the clients, and a tap beside the list closes it
        assertTrue(ship.findViewById(R.id.scroll).getHeight() > 900);
        ((LineView) ship.findViewById(R.id.l_name)).getTvValue().setText("Client");
        assertTrue(Agent.shows(ship, "Client Two"));
        Host.tap(ship.findViewById(R.id.tv_bg));
        assertFalse(Agent.showsNow(ship, "Client Two"));
        assertTrue(ship.findViewById(R.id.scroll).getHeight() > 900);
        ((LineView) ship.findViewById(R.id.l_name)).getTvValue().setText("");
        Host.tap(((LineView) ship.findViewById(R.id.l_name)).getImgRight());
        Activity clients = Agent.follow(ship);
        // a look at the picker's Add screen, and Back, before the pick
        Agent.tapTo(clients, "Add client").onBackPressed();
        Host.tapText(clients, "Client One");
        Agent.answer(ship, clients);
        Host.tapText(ship, ship.getString(R.string.local));

        Host.tapText(ship, "Submit");
        assertEquals(ship.getString(R.string.information_wrong_please_check), Agent.toast());

        Host.tap(ship.findViewById(R.id.lay_add_good).findViewById(R.id.tv_goods_name));
        Host.tapTextInDialog(ship.getString(R.string.determine));
        ((EditText) ship.findViewById(R.id.tv_boxs_value)).setText("2");
        ((EditText) ship.findViewById(R.id.tv_box_value)).setText("4");
        Host.tapText(ship, "Submit");
        assertTrue(Agent.await(() -> Servers.get().records("User/Kehu/order").size() == 1));
        JsonObject order = Servers.get().records("User/Kehu/order").get(0);
        assertEquals("501", order.get("kehu_id").getAsString());
        JsonObject goods = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("1", goods.get("goods_id").getAsString());
        assertEquals("2", goods.get("xiang_num").getAsString());
        assertEquals("4", goods.get("goods_num").getAsString());
        // "Continue delivery": OK opens a new shipment form in place of this one
        Host.tapTextInDialog(ship.getString(R.string.determine));
        assertTrue(ship.isFinishing());
        Activity again = Agent.follow(ship);
        assertEquals(ShipmentsActivity.class, again.getClass());

        Activity orders = Agent.tapTo(again, "My orders");
        // the new shipment is listed first, awaiting dispatch, with its goods
        assertTrue(Agent.shows(orders, "待发货"));
        assertTrue(Host.texts(orders).toString(), Host.texts(orders).toString().contains("Client One, 待发货, Lida Tea"));
        // 2 cases of 6 and 4 pieces: kept apart on the line, 16 pieces at 10.00 in the sum
        assertTrue(Host.texts(orders).toString(), Host.texts(orders).contains("2箱4件")
                && Agent.showsNow(orders, orders.getString(R.string.a_total_of) + "16" + orders.getString(R.string.a_combined_2)));
        assertTrue(Agent.showsNow(orders, orders.getString(R.string.renminbi_symbol) + "160"));
        // the new shipment's page shows it, awaiting dispatch, with its receiver and goods
        Activity shipped = Agent.tapTo(orders, "Client One");
        assertEquals(MineOrderContentActivity.class, shipped.getClass());
        assertTrue(Agent.shows(shipped, "待发货"));
        assertTrue(Host.texts(shipped).toString(), Host.texts(shipped).containsAll(List.of("Client One", "16" + shipped.getString(R.string.items))));
        Activity sent = Agent.tapTo(orders, "Zhang Wei");
        assertEquals(MineOrderContentActivity.class, sent.getClass());
        assertTrue(Agent.shows(sent, "Arrived at Wuhan"));
        assertFalse(Host.texts(sent).toString(), Host.texts(sent).contains("Linear more"));
        assertFalse(Host.texts(sent).toString(), Host.texts(sent).contains("Close"));
        assertFalse(Host.texts(sent).toString(), Host.texts(sent).contains("Button"));
    }
}
