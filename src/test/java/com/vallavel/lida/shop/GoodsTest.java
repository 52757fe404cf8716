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

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 48: a goods page and the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The goods page shows the goods; a size must be picked before it goes into the cart. */
    @Test
    public void pickedSizeGoesIntoTheCart() {
        Shop.logIn();
        Bundle data = new Bundle();
        data.putString("goods_id", "401");
        Activity goods = Host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class).putExtra("data", data));
        assertTrue(Host.texts(goods).toString(), Host.texts(goods).contains("Protein powder"));

        Shop.tap(goods, R.id.tv_add_car);
        Shop.tap(goods, R.id.tv_commit);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        RecyclerView sizes = goods.findViewById(R.id.recycler_view_gui);
        Shop.layOut(sizes);
        sizes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_theme).performClick();
        Host.settle();
        Shop.tap(goods, R.id.tv_commit);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> cart = Servers.get().records("User/ShopCart");
        JsonObject item = cart.get(cart.size() - 1);
        assertEquals("401", item.get("goods_id").getAsString());
        assertEquals("4011", item.get("sku_id").getAsString());
    }
}
