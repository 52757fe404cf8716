package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 50: my shop orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** An unpaid order in the orders tab can be cancelled; the server is told which order. */
    @Test
    public void unpaidOrderIsCancelled() {
        Shop.logIn();
        Bundle data = new Bundle();
        data.putString("from", "0");
        Activity orders = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ShoppingMallHomeActivity.class).putExtra("data", data));
        Shop.layOutLists(orders.getWindow().getDecorView());
        Shop.tapText(orders, "取消订单");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = Servers.get().records("User/ShopOrder/goods").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsString().equals("901")).findFirst().get();
        assertEquals("cancel", order.get("type").getAsString());
    }
}
