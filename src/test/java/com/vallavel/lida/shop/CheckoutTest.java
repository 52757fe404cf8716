package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.GoodDetailsActivity;
import com.vallavel.lida.ui.activity.PayDetailsActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 49: buy now and pay by WeChat; no WeChat app answers, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** Buy now opens checkout with my default address and the delivery fee; paying leaves the order unpaid. */
    @Test
    public void buyNowOrderStaysUnpaid() {
        Shop.logIn();
        Bundle data = new Bundle();
        data.putString("goods_id", "401");
        Activity goods = Host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class).putExtra("data", data));
        Shop.tap(goods, R.id.tv_buy_now);
        RecyclerView sizes = goods.findViewById(R.id.recycler_view_gui);
        Shop.layOut(sizes);
        sizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_theme).performClick();
        Host.settle();
        Shop.tap(goods, R.id.tv_commit);

        Activity pay = Host.follow(goods);
        assertTrue(pay instanceof PayDetailsActivity);
        List<String> texts = Host.texts(pay);
        assertTrue(texts.toString(), texts.contains("Demo") && texts.contains("￥10.00"));

        Shop.tap(pay, R.id.ll_zfb);
        Shop.tap(pay, R.id.tv_pay_now);
        assertEquals("支付宝支付功能暂时关闭", ShadowToast.getTextOfLatestToast());
        Shop.tap(pay, R.id.ll_wx);
        Shop.tap(pay, R.id.tv_pay_now);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = Servers.get().records("User/ShopOrder/goods");
        JsonObject order = orders.get(orders.size() - 1);
        assertTrue(order.toString(), order.get("goods").toString().contains("4011"));
    }
}
