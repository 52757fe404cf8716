package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ReFundApplyActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Ask for a refund of an order. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The reason row asks for a reason, which must be picked; the request names the order and the reason, and the screen closes. */
    @Test
    public void refundNeedsAReason() {
        Shop.logIn();
        Bundle data = new Bundle();
        data.putString("id", "901");
        Activity refund = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ReFundApplyActivity.class).putExtra("data", data));
        Shop.tap(refund, R.id.tv_commit);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        // the reason row says what it asks for
        assertEquals("请选择原因", ((TextView) refund.findViewById(R.id.tv_reason)).getHint().toString());
        Host.tap(refund.findViewById(R.id.tv_reason));
        Shop.tapInDialog(R.id.tv_finish);
        Shop.tap(refund, R.id.tv_commit);
        assertEquals("申请成功，请等待商家审核", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        List<JsonObject> kept = Servers.get().records("User/ShopOrderBack/back");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("901", sent.get("order_id").getAsString());
        assertTrue(sent.has("reason"));
    }
}
