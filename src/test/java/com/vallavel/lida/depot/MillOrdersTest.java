package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Leaving a mill order unpaid opens the mill orders at those awaiting payment, the new
 * order among them, and then its payment details; backed out and opened again (Manage -> Mill
 * order -> its title), the mill orders still list it, and the seeded order's details show its
 * receiver, address and total.
 */
@RunWith(RobolectricTestRunner.class)
public class MillOrdersTest {

    @Test
    public void anUnpaidOrderIsListedAwaitingPaymentWithItsDetails() {
        Activity two = Depot.millOrder();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        Host.tapTextInDialog(two.getString(R.string.factory_affirm));
        Activity orders = Host.follow(two);
        assertTrue(Host.texts(orders).toString(), Depot.shows(orders, "订单编号 YO"));
        assertTrue(Depot.shows(orders, "977.00"));
        assertTrue(Depot.shows(orders, "待付款"));

        Host.advance(1500);
        Activity details = Host.follow(orders);
        assertTrue(Host.texts(details).toString(), Depot.shows(details, "Zhang Wei"));
        assertFalse(Host.texts(details).toString(), Host.texts(details).contains("Textview"));
        assertTrue(Depot.shows(details, "977.00"));

        Host.tap(((TitleBar) details.findViewById(R.id.title_bar)).getImgLeft());
        Host.tap(((TitleBar) orders.findViewById(R.id.title_bar)).getImgLeft());
        Host.tapText(Depot.manage, "Mill order");
        Activity one = Host.follow(Depot.manage);
        Host.tap(((TitleBar) one.findViewById(R.id.title_bar)).getTvRight());
        Activity again = Host.follow(one);
        assertTrue(Host.texts(again).toString(), Depot.shows(again, "977.00"));

        Host.tapText(again, "YO1001");
        Activity seeded = Host.follow(again);
        assertTrue(Host.texts(seeded).toString(), Depot.shows(seeded, "8 Demo Road"));
        assertTrue(Host.texts(seeded).contains("Demo"));
        assertTrue(Depot.shows(seeded, "160.00"));
        // its title's share icon opens the order's poster: the goods' picture, the QR code of its number, no spinner
        Host.tap(((TitleBar) seeded.findViewById(R.id.title_bar)).getImgRight());
        Activity poster = Host.follow(seeded);
        assertTrue(((ImageView) poster.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_ss)).getDrawable());
        assertEquals(View.GONE, poster.findViewById(R.id.lay_load).getVisibility());
    }
}
