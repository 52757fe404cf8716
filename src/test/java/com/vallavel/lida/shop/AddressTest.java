package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AddAddressActivity;
import com.vallavel.lida.ui.activity.MyAddressActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 52: shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** An address typed and picked in AddAddressActivity is stored and listed by MyAddressActivity. */
    @Test
    public void addedAddressIsListed() {
        Shop.logIn();
        Activity add = Shop.open(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_consignee)).setText("Li Lei");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("1 Keyuan Road");
        Shop.tap(add, R.id.tv_sheng);
        Shop.tapInDialog(R.id.tv_finish);
        Shop.tap(add, R.id.tv_city);
        Shop.tapInDialog(R.id.tv_finish);
        Shop.tap(add, R.id.tv_district);
        Shop.tapInDialog(R.id.tv_finish);
        Shop.tap(add, R.id.tv_save);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        List<JsonObject> kept = Servers.get().records("User/ShopAddress");
        JsonObject last = kept.get(kept.size() - 1);
        assertEquals("440305", last.get("district_id").getAsString());

        Activity list = Shop.open(MyAddressActivity.class);
        Host.show(list);
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("Li Lei"));
    }

    /** Saving without a region shows the code's own message and stores nothing. */
    @Test
    public void regionIsRequired() {
        Shop.logIn();
        int before = Servers.get().records("User/ShopAddress").size();
        Activity add = Shop.open(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_consignee)).setText("Li Lei");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("1 Keyuan Road");
        Shop.tap(add, R.id.tv_save);
        assertEquals("请选择收货省市区", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Servers.get().records("User/ShopAddress").size());
    }
}
