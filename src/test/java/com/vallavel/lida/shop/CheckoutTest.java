package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.PayDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 49: buy now and pay by WeChat; no WeChat app answers, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** From the home shop, buy now in a size opens checkout with my default address; the total is the goods plus the delivery fee, each amount labelled; paying leaves the order unpaid. */
    @Test
    public void totalAddsTheFreightAndStaysUnpaid() {
        Activity goods = Shop.buyNowInFirstSize(Host.main(), "Protein powder");
        Host.tap(goods.findViewById(R.id.tv_commit));

        Activity pay = Host.follow(goods);
        assertTrue(String.valueOf(pay), pay instanceof PayDetailsActivity);
        assertTrue(Host.texts(pay).toString(), Host.texts(pay).contains("Demo"));
        assertFalse(Host.texts(pay).toString(), Host.texts(pay).contains("Title"));
        assertEquals("￥10.00", ((TextView) pay.findViewById(R.id.tv_freight)).getText().toString());
        assertEquals("￥109.0", ((TextView) pay.findViewById(R.id.tv_order_total)).getText().toString());
        // each amount reads what it is
        assertTrue(Host.texts(pay).toString(), Host.texts(pay).toString().contains("Quantity:, 1, Goods total:, ￥99.0, Delivery fee:, ￥10.00"));
        assertTrue(Host.texts(pay).toString(), Host.texts(pay).toString().contains("Total:, ￥109.0"));

        Host.tap(pay.findViewById(R.id.ll_wx));
        Host.tap(pay.findViewById(R.id.tv_pay_now));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = Servers.get().records("User/ShopOrder/goods");
        JsonObject order = orders.get(orders.size() - 1);
        assertTrue(order.toString(), order.get("goods").toString().contains("4011") && !order.has("is_pay"));
    }
}
