package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.stockfactory.activity.StockMillOneActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockMillTwoActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 81: a stock factory mill order is created from the boxes picked and goes on to step two (step
 * two shows the server's grouped order, which the stand-in's write answer does not carry).
 */
@RunWith(RobolectricTestRunner.class)
public class MillOrderTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void pickedBoxesCreateTheOrderAndOpenStepTwo() {
        Agent.logIn();
        StockMillOneActivity mill = Agent.open(StockMillOneActivity.class);
        assertTrue(Agent.shows(mill, "Mill protein"));
        mill.findViewById(R.id.rb_goto).performClick();
        assertEquals("请选择商品", Agent.toast());
        int before = Servers.get().records("User/YunOrder/order").size();

        mill.findViewById(R.id.img_add).performClick();
        mill.findViewById(R.id.rb_goto).performClick();

        assertTrue(Agent.await(() -> Servers.get().records("User/YunOrder/order").size() == before + 1));
        List<JsonObject> orders = Servers.get().records("User/YunOrder/order");
        assertTrue(orders.get(orders.size() - 1).get("goods").toString().contains("701"));
        Intent two = Agent.await(() -> shadowOf(mill).peekNextStartedActivity() != null) ? shadowOf(mill).getNextStartedActivity() : null;
        assertEquals(StockMillTwoActivity.class.getName(), two.getComponent().getClassName());
        assertTrue(two.getExtras().getString("ordergoods").contains("701"));
    }
}
