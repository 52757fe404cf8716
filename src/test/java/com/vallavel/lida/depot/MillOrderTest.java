package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.FactoryCustomersActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockMillOneActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockMillTwoActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 81: a stock factory mill order. Step one sends the boxes picked and gets the server's order
 * of them; step two shows it, takes a customer and a courier, places the order and asks to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class MillOrderTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void pickedBoxesAreOrderedForACustomerAndStayUnpaid() throws Exception {
        Agent.logIn();
        Depot.installWeChat();
        StockMillOneActivity mill = Agent.open(StockMillOneActivity.class);
        assertTrue(Agent.shows(mill, "Mill protein"));
        mill.findViewById(R.id.rb_goto).performClick();
        assertEquals("请选择商品", Agent.toast());

        Depot.forgetStarted(mill);
        mill.findViewById(R.id.img_add).performClick();
        mill.findViewById(R.id.rb_goto).performClick();
        assertTrue(Agent.await(() -> shadowOf(mill).peekNextStartedActivity() != null));
        Activity two = Agent.follow(mill);
        assertEquals(StockMillTwoActivity.class, two.getClass());
        assertTrue(Agent.shows(two, "x12 box"));
        assertTrue(Agent.showsNow(two, "￥960.00"));

        two.findViewById(R.id.ll_top).performClick();
        Intent pick = shadowOf(two).getNextStartedActivity();
        Activity customers = Agent.launch(pick);
        assertEquals(FactoryCustomersActivity.class, customers.getClass());
        assertTrue(Agent.shows(customers, "Zhang Wei"));
        Agent.tap(customers, "Zhang Wei");
        shadowOf(two).receiveResult(pick, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        assertTrue(Agent.shows(two, "(MYNC0042)"));

        two.findViewById(R.id.ll_expressdelivery).performClick();
        ListView couriers = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertTrue(Agent.await(() -> couriers.getAdapter().getCount() == 2));
        couriers.performItemClick(couriers.getAdapter().getView(0, null, couriers), 0, 0);
        Agent.layout(two);
        assertTrue(Agent.shows(two, "SF Express"));

        int before = Servers.get().records("User/YunOrder/order").size();
        two.findViewById(R.id.button_step).performClick();
        assertTrue(Agent.await(() -> Servers.get().records("User/YunOrder/order").size() == before + 1));
        List<JsonObject> orders = Servers.get().records("User/YunOrder/order");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("42", order.get("kehu_id").getAsString());
        assertEquals("1", order.get("ship_id").getAsString());
        assertTrue(order.get("goods").toString().contains("701"));

        assertTrue(Agent.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rect_button) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.rect_button).performClick();
        assertTrue(Agent.await(() -> Agent.toast().equals("未支付")));
    }
}
