package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The search of the order records (Send goods -> Order records -> its search icon): a
 * customer's name finds the order, whose details track its waybill; a name without orders says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotOrderSearchTest {

    @Test
    public void aSearchFindsAShippedOrderWhoseDetailsTrackItsWaybill() {
        Activity form = Depot.hub("Send goods");
        Host.tap(((TitleBar) form.findViewById(R.id.title_bar)).getTvRight());
        Activity orders = Host.follow(form);
        Host.tap(((TitleBar) orders.findViewById(R.id.title_bar)).getImgRight());
        Activity search = Host.follow(orders);
        EditText box = ((DeliverGoodsView) search.findViewById(R.id.conditionHeaderView)).getEditSearch();
        Host.keyboardSearch(box, "Nobody");
        assertEquals(search.getString(R.string.no_query), ShadowToast.getTextOfLatestToast());

        box.setText("Zhang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertTrue(Host.texts(search).toString(), Depot.shows(search, "订单编号 EO8202"));
        assertFalse(Depot.shows(search, "订单编号 EO8201"));
        // the row says what its details say: shipped
        assertTrue(Depot.shows(search, "已发货"));
        Host.tapText(search, "订单编号 EO8202");
        Activity details = Host.follow(search);
        assertTrue(Depot.shows(details, "Zhang Wei"));
        Host.tapText(details, "SF Express");
        // A list runs the tap on its row once the pressed state has shown.
        Host.advance(500);
        Activity track = Host.follow(details);
        assertTrue(Host.texts(track).toString(), Depot.shows(track, "Arrived at Wuhan"));
        // its title's share icon opens the order's poster: the goods' picture, the QR code of its number, no spinner
        Host.tap(((TitleBar) details.findViewById(R.id.title_bar)).getImgRight());
        Activity poster = Host.follow(details);
        assertTrue(((ImageView) poster.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_ss)).getDrawable());
        assertEquals(View.GONE, poster.findViewById(R.id.lay_load).getVisibility());
    }
}
