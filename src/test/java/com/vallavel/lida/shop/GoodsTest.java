package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.GoodDetailsActivity;
import com.vallavel.lida.ui.activity.GoodSearchActivity;
import com.vallavel.lida.ui.activity.ShoppingMallHomeActivity;
import com.vallavel.lida.ui.fragment.ShoppingCarFragment;
import com.tellelia.widget.TitleBar;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A goods page and the cart. */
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

    /** The cart tab lists my line; "+" raises its count on the screen and the server; managing deletes it. */
    @Test
    public void cartLineCountsUpAndIsDeleted() {
        Shop.logIn();
        Activity mall = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ShoppingMallHomeActivity.class));
        assertFalse(Host.texts(mall).toString(), Host.texts(mall).contains("Title"));
        // one Back and one search on the mall tab
        assertTrue(Host.texts(mall).toString(), Collections.frequency(Host.texts(mall), "Back") == 1 && !Host.texts(mall).contains("Search"));
        // a search after the goods scrolled on lists the first page of its own goods
        Host.tapText(mall, "Search goods");
        GoodSearchActivity search = (GoodSearchActivity) Host.follow(mall);
        search.onLoadMore(); // as scrolling to the list's end does
        ((EditText) search.findViewById(R.id.edt_search)).setText("Vitamin");
        Host.tap(search.findViewById(R.id.tv_search));
        Shop.layOutLists(search.getWindow().getDecorView());
        assertTrue(Host.texts(search).toString(), Host.texts(search).contains("Vitamin tablets") && !Host.texts(search).contains("Protein powder"));
        search.finish();
        // the class bar lists the shop's classes; a class lists its own goods
        Host.tapText(mall, "Vitamins");
        Shop.layOutLists(mall.getWindow().getDecorView());
        assertTrue(Host.texts(mall).toString(), Host.texts(mall).containsAll(List.of("全部", "Protein", "Vitamin tablets"))
                && !Host.texts(mall).contains("Protein powder"));
        Host.tapText(mall, "Cart");
        View cart = ShoppingCarFragment.getInstance().getView();
        // a cart that holds lines offers no Go buy
        assertFalse(cart.findViewById(R.id.tv_go_buy).isShown());
        RecyclerView lines = cart.findViewById(R.id.recycler_view);
        Shop.layOut(lines);
        View line = lines.getChildAt(0);
        assertEquals("Vitamin tablets", ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", ((TextView) line.findViewById(R.id.tv_num)).getText().toString());

        line.findViewById(R.id.iv_add).performClick();
        Host.settle();
        assertEquals("添加商品成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        Shop.layOut(lines);
        assertEquals("2", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("2", cartLine("991").get("goods_num").getAsString());

        ((TitleBar) cart.findViewById(R.id.title_bar)).getTvRight().performClick();
        lines.getChildAt(0).findViewById(R.id.rl_choose).performClick();
        cart.findViewById(R.id.tv_delete).performClick();
        Host.settle();
        assertEquals("删除成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(cartLine("991"));
        Shop.layOut(lines);
        for (int i = 0; i < lines.getChildCount(); i++) {
            String title = ((TextView) lines.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
            assertFalse("the deleted line still shows", lines.isShown() && title.equals("Vitamin tablets"));
        }
        // the emptied cart offers Go buy, and no Buy or Select all
        assertTrue(Servers.get().records("User/ShopCart").toString(), cart.findViewById(R.id.tv_go_buy).isShown());
        assertFalse(cart.findViewById(R.id.tv_buy).isShown() || cart.findViewById(R.id.ll_se_all).isShown());
        // goods added again in the shop: back on the cart tab, its lines show, not Go buy
        Host.tapText(mall, "Mall");
        Host.tapText(mall, "Vitamin tablets");
        Activity goods = Host.follow(mall);
        // the price shown is the one charged (the size's), over the struck-through original
        assertEquals("￥59.00", ((TextView) goods.findViewById(R.id.tv_xian)).getText().toString());
        Host.tap(goods.findViewById(R.id.tv_add_car));
        RecyclerView sizes = goods.findViewById(R.id.recycler_view_gui);
        Host.lay(sizes.getRootView());
        Host.tap(sizes.getChildAt(0).findViewById(R.id.tv_theme));
        Host.tap(goods.findViewById(R.id.tv_commit));
        goods.finish();
        Host.tapText(mall, "Cart");
        assertTrue(lines.isShown() && !cart.findViewById(R.id.tv_go_buy).isShown());
    }

    private static JsonObject cartLine(String cartId) {
        return Servers.get().records("User/ShopCart").stream()
                .filter(r -> r.has("cart_id") && r.get("cart_id").getAsString().equals(cartId)).findFirst().orElse(null);
    }
}
