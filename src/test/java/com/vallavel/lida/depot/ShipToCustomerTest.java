package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.widget.common.LineView;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.PlantSuccessActivity;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.vallavel.lida.ui.widget.PlantAddGoodNewView;
import com.vallavel.lida.ui.widget.PlantStepView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods of the cloud depot go to a customer, directly (Send goods: a client found by
 * name, a courier, a brand code) or by the factory (Factory ship: main-line goods only, a receiver
 * typed with an area picked, a courier).
 */
@RunWith(RobolectricTestRunner.class)
public class ShipToCustomerTest {

    @Test
    public void aBoxSentToAClientFoundByNameIsOrdered() {
        Activity form = Depot.hub("Send goods");
        LineAddGoodNewView tea = (LineAddGoodNewView) ((ViewGroup) form.findViewById(R.id.cloud_goods)).getChildAt(0);
        Host.tap(tea.getAddHeNum().findViewById(R.id.img_add));
        // the form takes the screen; with the clients listed for a name, a finger reaches the strip beside the list
        assertTrue(form.findViewById(R.id.scroll).getHeight() > 900);
        ((LineView) form.findViewById(R.id.l_name)).getTvValue().setText("Client");
        Host.settle();
        Host.tap(form.findViewById(R.id.tv_bg));
        ((LineView) form.findViewById(R.id.l_name)).getTvValue().setText("Client");
        Host.settle();
        Host.tapText(form, "Client One · 13900000001");
        Host.tap(form.findViewById(R.id.l_courier));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        ((LineView) form.findViewById(R.id.l_code)).getTvValue().setText("MYNC0001");
        Host.tap(form.findViewById(R.id.btn_submmit));

        Activity confirm = Host.follow(form);
        assertTrue(Host.texts(confirm).toString(), Depot.shows(confirm, "18.00"));
        // a client's order shows no member card: that is a transfer's
        assertFalse(confirm.findViewById(R.id.team_info).isShown());
        Host.tap(confirm.findViewById(R.id.rect_commit));
        assertTrue(Depot.dialog().contains(confirm.getString(R.string.submitted_successfully)));
        JsonObject order = Servers.get().records("User/Depot/order2").get(0);
        assertEquals("501", order.get("kehu_id").getAsString());
        assertEquals("1 Demo Road", order.get("address").getAsString());
        assertEquals("MYNC0001", order.get("agent_code").getAsString());
        assertEquals("1", goods(order, "goods_id"));
        assertEquals("1", goods(order, "he_num"));
    }

    @Test
    public void theFactoryShipsMainLineGoodsToAReceiverTyped() {
        // The area picker asks for the storage; the user allows it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity plant = Depot.hub("Factory ship");
        ViewGroup rows = plant.findViewById(R.id.cloud_goods);
        ((PlantAddGoodNewView) rows.getChildAt(1)).getEditNumTo().setText("2");
        Host.tap(plant.findViewById(R.id.next_step));
        assertEquals("请选择主线商品", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(plant).getNextStartedActivity());

        ((PlantAddGoodNewView) rows.getChildAt(1)).getEditNumTo().setText("");
        ((PlantAddGoodNewView) rows.getChildAt(0)).getEditNumTo().setText("2");
        Host.tap(plant.findViewById(R.id.next_step));
        Activity receiver = Host.follow(plant);
        assertFalse(Host.texts(receiver).toString(), Host.texts(receiver).contains("Button"));
        assertFalse(Host.texts(receiver).toString(), Host.texts(receiver).contains("Ed remarks"));
        assertFalse(Host.texts(receiver).toString(), Host.texts(receiver).contains("Ed intelligent"));
        ((EditText) receiver.findViewById(R.id.et_receiver)).setText("Wang Lei");
        Activity areas = Depot.pick(receiver, receiver.findViewById(R.id.ll_city));
        Host.tapText(areas, "Guangdong");
        Host.tapText(areas, "Shenzhen");
        Depot.back(receiver, areas);
        ((PlantStepView) receiver.findViewById(R.id.psv_phonenumber)).getEdittext().setText("13900000009");
        ((EditText) receiver.findViewById(R.id.et_address)).setText("9 Harbour Road");
        ((PlantStepView) receiver.findViewById(R.id.psv_code)).getEdittext().setText("MYNC0009");
        Host.tap(receiver.findViewById(R.id.ll_expressdelivery));
        Host.tapTextInDialog("SF Express");
        // A list runs the tap on its row once the pressed state has shown.
        Host.advance(500);
        Host.tap(receiver.findViewById(R.id.next_step));

        Activity confirm = Host.follow(receiver);
        assertTrue(Host.texts(confirm).toString(), Depot.shows(confirm, "Wang Lei 13900000009"));
        assertTrue(Depot.shows(confirm, "Guangdong Shenzhen 9 Harbour Road"));
        assertTrue(Depot.shows(confirm, "Lida Tea"));
        assertTrue(Depot.shows(confirm, "￥12.00"));
        Host.tap(confirm.findViewById(R.id.submit));
        Activity success = Host.follow(confirm);
        assertEquals(PlantSuccessActivity.class, success.getClass());
        // the poster came with the order: no spinner stays under Share
        assertEquals(View.GONE, success.findViewById(R.id.lay_load).getVisibility());
        // Save picture draws the poster and hands the file on through the app's provider.
        Host.tap(success.findViewById(R.id.ll_down));
        assertEquals("已保存到相册了", ShadowToast.getTextOfLatestToast());
        // the gallery's scanner is told the saved file itself
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.stream().filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals("file", scan.getData().getScheme());
        List<JsonObject> orders = Servers.get().records("User/DepotOrder/create");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("Wang Lei", order.get("name").getAsString());
        assertEquals("1", goods(order, "goods_id"));
        assertEquals("2", goods(order, "he_num"));
        // kept numbered, listed first pending delivery; the poster shows its goods and its number
        JsonObject listed = Servers.get().records("User/Depot/order_list").get(0);
        assertEquals("Wang Lei 待发货", listed.get("name").getAsString() + " " + listed.get("status_msg").getAsString());
        assertEquals("Lida Tea", listed.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(listed.get("order_sn").getAsString(), success.getIntent().getStringExtra("urlcode"));
        assertTrue(success.getIntent().getStringExtra("url").endsWith("img/goods1.png"));
    }

    /** A field of the order's one goods. */
    private static String goods(JsonObject order, String field) {
        return order.getAsJsonArray("goods").get(0).getAsJsonObject().get(field).getAsString();
    }
}
