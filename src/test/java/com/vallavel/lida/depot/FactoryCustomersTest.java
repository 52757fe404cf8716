package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A factory order: the goods picked come to the order's second step, whose customer is
 * searched by name and picked; the couriers to the customer's area then price the delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryCustomersTest {

    /** Manage -> Factory order, a case of the factory goods, Step: the order's second step. */
    private static Activity order() {
        Activity one = Depot.hub("Factory order");
        Host.tap(one.findViewById(R.id.img_add));
        // Step shows whole below the goods, also at a phone's size.
        Host.lay(one.getWindow().getDecorView());
        View step = one.findViewById(R.id.button_step);
        assertTrue(step.getHeight() + " px", step.getHeight() >= step.getMinimumHeight());
        Host.tap(one.findViewById(R.id.button_step));
        Activity two = Host.follow(one);
        // The page opens with a short scroll to its top; a finger that lands on it meanwhile stops it.
        Host.advance(1000);
        return two;
    }

    /** At a 360x640dp phone's size the goods scroll and Step stays in reach below them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCustomerSearchedByNameIsPickedForTheOrder() {
        Activity two = order();
        assertTrue(Host.texts(two).toString(), Depot.shows(two, "Factory protein"));
        // the customer's header shows once one is picked
        assertFalse(two.findViewById(R.id.ll_headone).isShown());
        Activity customers = Depot.pick(two, two.findViewById(R.id.ll_top));
        ((EditText) customers.findViewById(R.id.edittext)).setText("Li");
        Host.tap(customers.findViewById(R.id.tv));
        assertFalse(Depot.shows(customers, "Zhang Wei"));
        Host.tapText(customers, "Li Na");
        Depot.back(two, customers);
        assertTrue(Host.texts(two).toString(), Depot.shows(two, "Li Na"));
        assertTrue(two.findViewById(R.id.ll_headone).isShown());
        assertTrue(Depot.shows(two, "13922220002"));

        Host.tap(two.findViewById(R.id.ll_expressdelivery));
        Host.tapTextInDialog("SF Express");
        // A list runs the tap on its row once the pressed state has shown.
        Host.advance(500);
        assertTrue(Host.texts(two).toString(), Depot.shows(two, "SF Express"));
        assertTrue(Depot.shows(two, "￥12.00"));
        // the goods total, paid in coins, is the case's 12 boxes of 90.00
        assertTrue(Host.texts(two).toString(), Depot.shows(two, "1080.00"));
    }

    /** WeChat pay on a phone with neither WeChat nor an app store: the app stays and says why. */
    @Test
    public void payWithoutWeChatOrAStoreSaysSo() {
        Activity two = order();
        Activity customers = Depot.pick(two, two.findViewById(R.id.ll_top));
        Host.tapText(customers, "Zhang Wei");
        Depot.back(two, customers);
        Host.tap(two.findViewById(R.id.ll_expressdelivery));
        Host.tapTextInDialog("SF Express");
        Host.advance(500);
        Host.tap(two.findViewById(R.id.button_step));
        // nothing on this phone opens the store's market link
        shadowOf(two.getApplication()).checkActivities(true);
        Host.tapTextInDialog(two.getString(R.string.wechat_payment));

        assertEquals("您未安装微信或微信版本过低,无法进行支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNameWithoutCustomersKeepsTheList() {
        Activity two = order();
        Activity customers = Depot.pick(two, two.findViewById(R.id.ll_top));
        ((EditText) customers.findViewById(R.id.edittext)).setText("Nobody");
        Host.tap(customers.findViewById(R.id.tv));

        assertEquals(customers.getString(R.string.no_query), ShadowToast.getTextOfLatestToast());
        assertTrue(Depot.shows(customers, "Zhang Wei"));
        assertTrue(Depot.shows(customers, "Li Na"));
    }
}
