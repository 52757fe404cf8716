package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A mill order of the stock factory: a case of the goods for a customer, sent by SF
 * Express, comes to the goods, the courier and the packing, which WeChat is asked to pay; the
 * payment stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MillOrderTest {

    @Test
    public void theOrderComesToGoodsCourierAndPackingAndStaysUnpaid() throws Exception {
        Activity two = Depot.millOrder();

        // 12 boxes of 80.00 (gifts, paid in cash), the courier 12.00 and the packing 5.00: the
        // form's total is what WeChat is asked
        assertTrue(Depot.dialog(), Depot.dialog().contains("￥977.00"));
        assertTrue(Host.texts(two).toString(), Depot.shows(two, "￥977.00"));
        JsonObject order = Servers.get().records("User/YunOrder/order").get(0);
        assertEquals("42", order.get("kehu_id").getAsString());
        assertEquals("1", order.get("ship_id").getAsString());
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rect_button));
        // the phone has no WeChat app, so the payment cannot start and the order stays unpaid
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未安装微信"));

        // a new order's second step shows no customer's header until one is picked
        Host.tapText(Depot.manage, "Mill order");
        Activity one = Host.follow(Depot.manage);
        Host.tap(one.findViewById(R.id.img_add));
        Host.tap(one.findViewById(R.id.rb_goto));
        assertFalse(Host.follow(one).findViewById(R.id.ll_headone).isShown());
    }

    /** A count of the mill goods typed with more digits than an int holds leaves the count as it was. */
    @Test
    public void aTooLongCountKeepsTheCountBefore() {
        Activity one = Depot.hub("Mill order");
        Host.tap(one.findViewById(R.id.img_add));
        for (int id : new int[] {R.id.edit_num, R.id.edit_num_to}) {
            EditText count = one.findViewById(id);
            String before = count.getText().toString();
            count.setText("123456789012");
            assertEquals(before, count.getText().toString());
        }
        assertEquals("1", ((EditText) one.findViewById(R.id.edit_num)).getText().toString());
    }
}
