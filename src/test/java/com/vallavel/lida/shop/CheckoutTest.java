package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Buy now and pay by WeChat; no WeChat app answers, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * From the home shop, buy now in a size opens checkout with my default address; the total is the goods plus the delivery fee,
     * each amount labelled; paying leaves the order unpaid. Checked out from the cart, the lines bought leave it. With no default address, checkout asks for one.
     */
    @Test
    public void totalAddsTheFreightAndStaysUnpaid() {
        Activity main = Host.main();
        Host.tapText(main, "Shop");
        Activity mall = Host.follow(main);
        Host.tapText(mall, "Protein powder");
        Activity goods = Host.follow(mall);
        Host.tap(goods.findViewById(R.id.tv_buy_now));
        RecyclerView sizes = goods.findViewById(R.id.recycler_view_gui);
        Host.lay(sizes.getRootView());
        Host.tap(sizes.getChildAt(0).findViewById(R.id.tv_theme));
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
        // a tap on the address opens my addresses, and a tap on one there takes it back to checkout
        Host.tap(pay.findViewById(R.id.ll_have_address));
        Intent pick = shadowOf(pay).peekNextStartedActivity();
        Activity addresses = Host.follow(pay);
        Host.tapText(addresses, "Demo");
        assertTrue(addresses.isFinishing());
        shadowOf(pay).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        Host.settle();
        assertEquals("Demo", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());

        Host.tap(pay.findViewById(R.id.ll_wx));
        Host.tap(pay.findViewById(R.id.tv_pay_now));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = Servers.get().records("User/ShopOrder/goods");
        JsonObject order = orders.get(orders.size() - 1);
        assertTrue(order.toString(), order.get("goods").toString().contains("4011") && !order.has("is_pay"));

        Host.tap(goods.findViewById(R.id.tv_add_car));
        Host.tap(sizes.getChildAt(0).findViewById(R.id.tv_theme));
        Host.tap(goods.findViewById(R.id.tv_commit));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Host.tapText(mall, "Cart");
        Shop.layOutLists(mall.getWindow().getDecorView());
        View line = Host.textView(mall.getWindow().getDecorView(), "Protein powder");
        while (line.findViewById(R.id.rl_choose) == null) {
            line = (View) line.getParent();
        }
        Host.tap(line.findViewById(R.id.rl_choose));
        Host.tap(mall.findViewById(R.id.tv_buy));
        pay = Host.follow(mall);
        Host.tap(pay.findViewById(R.id.ll_wx));
        Host.tap(pay.findViewById(R.id.tv_pay_now));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        Host.tapText(mall, "Mall");
        Host.tapText(mall, "Cart");
        Shop.layOutLists(mall.getWindow().getDecorView());
        assertTrue(Host.texts(mall).toString(), Host.texts(mall).contains("Vitamin tablets") && !Host.texts(mall).contains("Protein powder"));
        // a line checked and then raised by + is bought in its new count
        line = Host.textView(mall.getWindow().getDecorView(), "Vitamin tablets");
        while (line.findViewById(R.id.rl_choose) == null) {
            line = (View) line.getParent();
        }
        Host.tap(line.findViewById(R.id.rl_choose));
        line.findViewById(R.id.iv_add).performClick();
        Host.settle();
        Host.tap(mall.findViewById(R.id.tv_buy));
        pay = Host.follow(mall);
        Host.tap(pay.findViewById(R.id.ll_wx));
        Host.tap(pay.findViewById(R.id.tv_pay_now));
        orders = Servers.get().records("User/ShopOrder/goods");
        String bought = orders.get(orders.size() - 1).get("goods").toString();
        assertTrue(bought, bought.contains("\"goods_num\":\"2\""));

        // with no address marked default, checkout shows its prompt and no empty address
        Activity list = Host.mineRow(main, "My address");
        View row = Host.textView(list.getWindow().getDecorView(), "Demo");
        while (row.findViewById(R.id.ll_bian) == null) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.ll_bian));
        Activity edit = Host.follow(list);
        Host.tap(edit.findViewById(R.id.cb_news));
        Host.tap(edit.findViewById(R.id.tv_save));
        Host.tap(goods.findViewById(R.id.tv_buy_now));
        Host.tap(sizes.getChildAt(0).findViewById(R.id.tv_theme));
        Host.tap(goods.findViewById(R.id.tv_commit));
        pay = Host.follow(goods);
        assertTrue(Host.texts(pay).toString(), Host.texts(pay).contains("Choose address") && !pay.findViewById(R.id.ll_have_address).isShown());
    }
}
