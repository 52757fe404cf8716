package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tellelia.AppManager;
import com.tellelia.widget.TitleBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.DeliverGoodsView;
import com.vallavel.lida.ui.widget.PlantAddGoodNewView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Depot orders. A shipment awaiting delivery is cancelled from its details and leaves the
 * list, while a shipped one shows its waybill; a factory order awaiting payment stays unpaid when
 * paid by WeChat and is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DepotOrdersTest {

    @Test
    public void aPendingShipmentIsCancelledAndAShippedOneShowsItsWaybill() {
        Activity plant = Depot.hub("Factory ship");
        ((PlantAddGoodNewView) ((ViewGroup) plant.findViewById(R.id.cloud_goods)).getChildAt(0)).getEditNumTo().setText("1");
        Host.tap(plant.findViewById(R.id.next_step));
        Activity receiver = Host.follow(plant);
        Host.tap(((TitleBar) receiver.findViewById(R.id.title_bar)).getTvRight());
        Activity records = Host.follow(receiver);
        assertTrue(Host.texts(records).toString(), Depot.shows(records, "订单编号 DO8101"));
        assertFalse(Host.texts(records).toString(), Host.texts(records).contains("Textview"));
        assertFalse(Host.texts(records).toString(), Host.texts(records).contains("Button"));

        Host.tapText(records, "订单编号 DO8102");
        Activity details = Host.follow(records);
        assertTrue(Depot.shows(details, "Li Na"));
        Host.tapText(details, details.getString(R.string.cancel_shipment));
        Host.tapTextInDialog(details.getString(R.string.confirm));
        assertTrue(details.isFinishing());
        assertEquals(details.getString(R.string.successful_operation), ShadowToast.getTextOfLatestToast());
        assertFalse(Depot.shows(records, "订单编号 DO8102"));
        assertTrue(Depot.shows(records, "订单编号 DO8101"));

        Host.tapText(records, records.getString(R.string.already_shipped));
        Host.frame(records);
        Host.tapText(records, "订单编号 DO8103");
        Activity shipped = Host.follow(records);
        assertTrue(Host.texts(shipped).toString(), Depot.shows(shipped, "SF8103"));
        assertFalse(Depot.shows(shipped, "null"));
    }

    @Test
    public void anOrderAwaitingPaymentStaysUnpaidAndIsCancelled() throws Exception {
        Activity form = Depot.hub("Send goods");
        Host.tap(((TitleBar) form.findViewById(R.id.title_bar)).getTvRight());
        Activity orders = Host.follow(form);
        // the All tab's list fills the page below its tabs, not half of it
        View list = orders.findViewById(R.id.iRecyclerView);
        Host.lay(list.getRootView());
        assertTrue(String.valueOf(list.getHeight()), list.getHeight() > 900);
        // its rows offer no Delete or Revoke, which nothing there acts on
        assertFalse(Host.texts(orders).toString(), Host.texts(orders).contains("Revoke"));
        Host.tapText(orders, "订单编号 EO8201");
        Activity pending = Host.follow(orders);
        assertTrue(Depot.shows(pending, "EO8201"));

        Host.tap(pending.findViewById(R.id.rb_go_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        Host.tap(pay.findViewById(R.id.rect_button));
        // the phone has no WeChat app, so the payment cannot start and the order stays unpaid
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未安装微信"));
        // with WeChat there, a pay request that gets no answer says so and closes its progress
        AppManager.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null);
        String server = System.getProperty("lida.server");
        System.setProperty("lida.server", "http://127.0.0.1:1/");
        try {
            Host.tap(pay.findViewById(R.id.rect_button));
            assertTrue(Agent.await(() -> pending.getString(R.string.time_out).equals(Agent.toast())));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("lida.server", server);
            AppManager.wxApi = null;
        }
        Host.tap(pending.findViewById(R.id.rb_cancle));
        assertTrue(Depot.dialog().contains(pending.getString(R.string.are_you_sure_cancle_order)));
        Host.tapTextInDialog(pending.getString(R.string.confirm));
        assertTrue(Depot.shows(pending, pending.getString(R.string.have_cancelled)));
        assertFalse(pending.findViewById(R.id.rb_go_pay).isShown());
    }

    @Test
    public void aPullAfterASearchOfPendingDeliveryEmptiesItsBox() {
        Activity form = Depot.hub("Send goods");
        Host.tap(((TitleBar) form.findViewById(R.id.title_bar)).getTvRight());
        Activity orders = Host.follow(form);
        Host.tapText(orders, orders.getString(R.string.pending_delivery));
        Host.frame(orders);
        DeliverGoodsView header = shownHeader(orders);
        EditText box = header.getEditSearch();
        Host.keyboardSearch(box, "Li");
        assertEquals("Li", box.getText().toString());
        // the pull reloads the whole list, so the box no longer holds the word the list was searched by
        Host.pull(((View) header.getParent()).findViewById(R.id.iRecyclerView));
        assertEquals("", box.getText().toString());
        Host.tap(((TitleBar) orders.findViewById(R.id.title_bar)).getImgLeft());
    }

    /** The search header of the tab page in sight. */
    private static DeliverGoodsView shownHeader(Activity screen) {
        Host.lay(screen.getWindow().getDecorView());
        List<DeliverGoodsView> headers = new ArrayList<>();
        Host.views(screen.getWindow().getDecorView(), DeliverGoodsView.class, headers);
        for (DeliverGoodsView header : headers) {
            int[] at = new int[2];
            header.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < Host.width()) {
                return header;
            }
        }
        throw new AssertionError("no search header in sight");
    }
}
