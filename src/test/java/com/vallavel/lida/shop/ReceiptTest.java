package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LogisticsDetailsActivity;
import com.vallavel.lida.ui.activity.OrderDetailsActivity;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 50: a shipped order: logistics and confirming receipt (own class: the orders tab is an app-wide singleton). */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * A shipped order opened from the "to receive" tab shows its logistics (courier, waybill, track)
     * and can be confirmed as received; the server is told which order.
     */
    @Test
    public void shippedOrderShowsLogisticsAndIsConfirmed() {
        Shop.logIn();
        Bundle data = new Bundle();
        data.putString("from", "3");
        Activity orders = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ShoppingMallHomeActivity.class).putExtra("data", data));
        Shop.tapRow(orders, "Vitamin tablets");
        Activity details = Host.follow(orders);
        assertTrue(details instanceof OrderDetailsActivity);
        List<String> texts = Host.texts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("SO20200103902", "查看物流", "确认收货")));

        Shop.tap(details, R.id.tv_cancel);
        Activity logistics = Host.follow(details);
        assertTrue(logistics instanceof LogisticsDetailsActivity);
        Shop.layOutLists(logistics.getWindow().getDecorView());
        assertTrue(Host.texts(logistics).toString(), Host.texts(logistics).containsAll(List.of("承运公司：SF Express",
                "运单编号:SF1002003004", "Out for delivery in Nanshan", "Left the Shenzhen hub")));

        Shop.tap(details, R.id.tv_gopay);
        assertEquals("确认收货成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Servers.get().records("User/ShopOrder/goods").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsString().equals("902")).findFirst().get();
        assertEquals("confirm", order.get("type").getAsString());
    }
}
