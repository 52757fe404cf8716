/*
 * Checks the order assistant against the test server in three ways: the promoted goods with the
 * order-message history, the screen shown when both accounts are authorised, and the coupon list
 * with its share dialog. Two tests log in and open the assistant directly through assistant(), and
 * the third reaches it from Main's Mine row. Lists are laid out before their rows are read,
 * because a RecyclerView has no child views until it is measured and laid out. Rows are found by
 * the texts they hold, using row() and collect().
 */
package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ECounponActivity;
import com.vallavel.lida.ui.activity.OrderAssistantActivity;
import com.vallavel.lida.ui.activity.OrderHistoryActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The order assistant: promoted goods, order-message history, coupons. */
@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    /**
     * Calling Servers.get() before the first test has the shared server ready before any screen
     * sends a request; later calls in the tests read its records.
     */
    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * With both accounts authorised the assistant shows its promoted goods; its History lists the
     * order messages, and opening an unread one marks it read and opens its page.
     */
    @Test
    public void historyOpensAndMarksAMessageRead() {
        Activity assistant = assistant();
        // A hidden authorisation bar is the sign that both accounts count as authorised.
        assertEquals(View.GONE, assistant.findViewById(R.id.ll_authorization).getVisibility());
        Shop.layOut(assistant.findViewById(R.id.iRecyclerView));
        assertTrue(Host.texts(assistant).toString(), Host.texts(assistant).contains("Promoted this week"));

        Host.tapText(assistant, "History");
        Activity history = Host.follow(assistant);
        assertTrue(history instanceof OrderHistoryActivity);
        RecyclerView list = history.findViewById(R.id.iRecyclerView);
        Shop.layOut(list);
        assertTrue(Host.texts(history).toString(),
                Host.texts(history).containsAll(List.of("Order EO8201 shipped", "New order from Li Na", "SF Express is on its way")));
        View unread = row(list, "Order EO8201 shipped");
        // A visible hidden_tv is the row's unread mark.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.hidden_tv).getVisibility());

        unread.findViewById(R.id.ll).performClick();
        // Settling lets the click's posted work and its request finish before the mark is read.
        // The mark turns INVISIBLE, keeping its space, not GONE.
        Host.settle();
        assertEquals(View.INVISIBLE, unread.findViewById(R.id.hidden_tv).getVisibility());
        List<JsonObject> read = Servers.get().records("user/helper/setread");
        // The newest setread record must carry this message's id, 961, so the last call sent is
        // for the row just opened.
        assertEquals("961", read.get(read.size() - 1).get("msg_id").getAsString());
        // getNextStartedActivity removes the intent it returns, so the orders-page check further
        // down sees the intent started after this one.
        Intent page = shadowOf(history).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("from").endsWith("H5/order/8201"));
        assertEquals("Order EO8201 shipped", page.getStringExtra("title"));

        Shop.tap(history, R.id.rl_muxi_order);
        assertTrue(shadowOf(history).getNextStartedActivity().getStringExtra("from").endsWith("H5/shop/orders"));
    }

    /** From Main, Mine's Order assistant: both accounts authorised, so no authorise button shows. */
    @Test
    public void authorisedShowsNoAuthoriseButtons() {
        Activity main = Host.main();
        Activity assistant = Host.mineRow(main, "Order assistant");
        Host.lay(assistant.getWindow().getDecorView());
        // The authorised label's text must be absent, together with the authorise buttons.
        assertFalse(Host.texts(assistant).toString(), Host.texts(assistant).contains("已授权"));
        assertTrue(Host.texts(assistant).toString(), Host.texts(assistant).contains("Demo shop"));
        // the vouchers and the promoted goods are the assistant's content, hidden with it until authorised
        View content = assistant.findViewById(R.id.scroll_assistant);
        // Both lookups go through the scroll view, so these checks fail if the vouchers or the
        // goods list sit outside the assistant's content.
        assertNotNull(content.findViewById(R.id.ll_cash_vouchers));
        assertNotNull(content.findViewById(R.id.iRecyclerView));
    }

    /** The cash vouchers entry lists my coupons; sharing one shows its QR code; its Instructions open. */
    @Test
    public void couponsListAndShare() {
        Activity assistant = assistant();
        Shop.tap(assistant, R.id.ll_cash_vouchers);
        Activity coupons = Host.follow(assistant);
        assertTrue(coupons instanceof ECounponActivity);
        RecyclerView list = coupons.findViewById(R.id.iRecyclerView);
        Shop.layOut(list);
        assertTrue(Host.texts(coupons).toString(), Host.texts(coupons).containsAll(List.of("20", "X  3", "Orders over 200")));

        row(list, "Orders over 200").findViewById(R.id.tv_share).performClick();
        Host.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // A non-null drawable shows that a QR image was set on the dialog, not just that the
        // dialog opened.
        assertNotNull(((ImageView) share.findViewById(R.id.iv_qrcode)).getDrawable());
        // The share dialog is closed before the title is tapped.
        share.dismiss();

        // the title's Instructions open the vouchers' instructions
        Host.tapText(coupons, "Instructions");
        Activity instructions = Host.follow(coupons);
        assertTrue(Host.texts(instructions).toString(), Host.texts(instructions).contains("Cash voucher instructions"));
    }

    /**
     * Logs in through Shop and opens the assistant screen directly, without passing through Main.
     */
    private static Activity assistant() {
        Shop.logIn();
        return Shop.open(OrderAssistantActivity.class);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the rows attached as children are searched, so a row scrolled out of the laid-out
        // list is not found and the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A fresh list per row keeps one row's texts from matching for another.
            List<String> texts = new java.util.ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Collects the texts depth-first in child order; a TextView is not a ViewGroup, so each view
     * adds its own text or recurses into its children, never both.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
