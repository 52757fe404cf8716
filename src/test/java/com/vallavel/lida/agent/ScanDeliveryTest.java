package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.common.LineTextView;
import com.vallavel.lida.R;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.NewChoseMyncTeamActivity;
import com.vallavel.lida.ui.activity.ScanningActivity;
import com.vallavel.lida.ui.activity.SweepCodeDeliveryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Job 71: a consignee is picked, a product code is scanned and checked, and the goods are delivered. */
@RunWith(RobolectricTestRunner.class)
public class ScanDeliveryTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aScannedCodeIsDeliveredToTheConsignee() {
        Agent.logIn();
        SpUtils.init();
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        Agent.grant(Manifest.permission.CAMERA);
        SweepCodeDeliveryActivity delivery = Agent.open(SweepCodeDeliveryActivity.class);

        // The consignee comes back from the team picker, as NewChoseMyncTeamActivity answers.
        ((LineTextView) delivery.findViewById(R.id.l_name)).getImgRight().performClick();
        Intent picked = new Intent().putExtra("to_user_name", "Member A").putExtra("to_customer_id", "3");
        Shadows.shadowOf(delivery).receiveResult(started(delivery, NewChoseMyncTeamActivity.class), Activity.RESULT_OK, picked);
        // The scanner reads the product code of the brand's QR link.
        delivery.findViewById(R.id.lay_saoma).performClick();
        Intent scanned = new Intent().putExtra("result_type", 1).putExtra("result_string", "http://k.scan.example/q?c=ABC123");
        Shadows.shadowOf(delivery).receiveResult(started(delivery, ScanningActivity.class), Activity.RESULT_OK, scanned);
        Host.settle();
        assertTrue(Agent.shows(delivery, "ABC123"));

        delivery.findViewById(R.id.rect_commit_view).performClick();

        assertTrue(Agent.await(() -> Servers.get().records("Antifake/Delivery/salesAdd").size() == 1));
        JsonObject sent = Servers.get().records("Antifake/Delivery/salesAdd").get(0);
        assertEquals("3", sent.get("ToCustomer_ID").getAsString());
        assertTrue(sent.get("codes").toString().contains("ABC123"));
    }

    /** The intent of the screen of this class that the activity started for a result. */
    private static Intent started(Activity activity, Class<?> screen) {
        ShadowActivity.IntentForResult next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " was started");
    }
}
