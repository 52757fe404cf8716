package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.fragment.PaidOrderFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My shop orders: pay, cancel, logistics, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Mine's all-orders row lists my orders with their goods counts, with one just placed (two of a
     * size, from the shop) awaiting payment, and the awaiting-payment tab lists the unpaid ones alone;
     * the unpaid one offers WeChat Pay and Alipay, stays unpaid and is cancelled; the shipped one opens
     * with its address, logistics and is confirmed as received; the new one opens with its number and
     * is cancelled; reopened, the list keeps them. Mine's Pending shipment and Pending receipt rows
     * open the tabs they read.
     */
    @Test
    public void cancelAndConfirmReceipt() {
        Activity main = Host.main();
        Activity goods = Shop.buyNowInFirstSize(main, "Protein powder");
        Host.tap(goods.findViewById(R.id.iv_add));
        Host.tap(goods.findViewById(R.id.tv_commit));
        Activity pay = Host.follow(goods);
        Host.tap(pay.findViewById(R.id.ll_wx));
        Host.tap(pay.findViewById(R.id.tv_pay_now));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        List<JsonObject> kept = Servers.get().records("User/ShopOrder/goods");
        JsonObject placed = kept.get(kept.size() - 1);

        Host.tapText(main, "Mine");
        Activity orders = Host.fromMine(main, R.id.ll_allorders);
        Host.lay(orders.getWindow().getDecorView());
        List<String> rows = Host.texts(orders);
        assertTrue(rows.toString(), rows.contains("共1件商品") && !rows.contains("After-sales"));
        // the order placed: its goods with the size, count and price, awaiting payment, to the default address's receiver
        assertTrue(rows.toString(), rows.toString().contains("Protein powder, 500 g, 共2件商品, 99.00, 待付款, 取消订单, 去支付, Demo")
                && !rows.contains("共null件商品"));
        // the awaiting-payment tab (suc 0) lists the two unpaid orders alone
        Host.tapText(orders, "Pending payment");
        Host.lay(orders.getWindow().getDecorView());
        List<TextView> paid = new ArrayList<>();
        ((FragmentActivity) orders).getSupportFragmentManager().getFragments().stream().filter(f -> f != null && f.isAdded())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof PaidOrderFragment)
                .forEach(f -> Host.views(f.getView(), TextView.class, paid));
        List<String> states = paid.stream().map(v -> v.getText().toString()).filter(t -> t.startsWith("待")).collect(Collectors.toList());
        assertEquals(List.of("待付款", "待付款"), states);
        Host.tapText(orders, "All orders");
        // the unpaid order's pay dialog offers WeChat Pay and Alipay; WeChat answers unpaid
        Host.tapText(orders, "去支付");
        Host.tapTextInDialog("Alipay");
        assertEquals("支付宝功能暂时关闭", ShadowToast.getTextOfLatestToast());
        Host.tapText(orders, "去支付");
        Host.tapTextInDialog("WeChat Pay");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(order("901").has("is_pay"));
        Host.tapText(orders, "取消订单");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("cancel", order("901").get("type").getAsString());

        Host.tapText(orders, "待收货");
        Activity details = Host.follow(orders);
        List<String> texts = Host.texts(details);
        assertTrue(texts.toString(), texts.containsAll(List.of("SO20200103902", "GuangdongShenzhenNanshan1 Keyuan Road")));
        // the amounts read what they are: the order's delivery fee, not its goods total
        assertTrue(texts.toString(), texts.toString().contains("Goods total:, 120.00, Delivery fee:, 0.00, Order number:, SO20200103902"));
        Host.tap(details.findViewById(R.id.tv_cancel));
        Activity logistics = Host.follow(details);
        Host.lay(logistics.getWindow().getDecorView());
        assertTrue(Host.texts(logistics).toString(), Host.texts(logistics).containsAll(List.of("承运公司：SF Express",
                "运单编号:SF1002003004", "Out for delivery in Nanshan")));
        Host.tap(details.findViewById(R.id.tv_gopay));
        assertEquals("确认收货成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("confirm", order("902").get("type").getAsString());

        // the order placed opens with its own number and is cancelled; the list reopened keeps the states
        Host.tapText(orders, "Demo");
        assertTrue(Host.texts(Host.follow(orders)).contains(placed.get("order_number").getAsString()));
        Host.tapText(orders, "取消订单");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // back to Mine (the system closes the page as a device does) and My orders again
        Host.tap(((TitleBar) orders.findViewById(R.id.title_bar)).getImgLeft());
        assertTrue(orders.isFinishing());
        Host.destroy(orders);
        orders = Host.fromMine(main, R.id.ll_allorders);
        Host.lay(orders.getWindow().getDecorView());
        rows = Host.texts(orders);
        assertTrue(rows.toString(), rows.containsAll(List.of("已取消", "已完成")) && !rows.contains("待付款") && !rows.contains("取消订单"));

        // Mine's Pending shipment and Pending receipt rows open the tab they read
        for (String row : new String[]{"Pending shipment", "Pending receipt"}) {
            Host.tap(((TitleBar) orders.findViewById(R.id.title_bar)).getImgLeft());
            Host.destroy(orders);
            Host.tapText(main, row);
            orders = Host.follow(main);
            TabLayout tabs = orders.findViewById(R.id.tab_layout);
            assertEquals(row, tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        }
    }

    private static JsonObject order(String id) {
        return Servers.get().records("User/ShopOrder/goods").stream()
                .filter(r -> r.has("order_id") && r.get("order_id").getAsString().equals(id)).findFirst().get();
    }
}
