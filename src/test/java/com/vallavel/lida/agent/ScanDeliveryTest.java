package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.widget.common.LineView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The management home's "Scan delivery": a consignee from the team, a product code
 * typed that fails its check blocks the delivery until its row is deleted; the delivery then
 * goes out with the good code.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDeliveryTest {
    private static void enter(Activity delivery, String code) {
        ((EditText) delivery.findViewById(R.id.edit_input)).setText(code);
        Host.tap(delivery.findViewById(R.id.tv_send));
    }

    @Test
    public void aBadCodeDeletedNoLongerBlocksTheDelivery() {
        Agent.grant(Manifest.permission.CAMERA);
        Activity delivery = Agent.manage("Scan delivery");
        Host.tapText(delivery, "Automatic send number");
        // one Commit: the delivery's own; the other screen's button stays hidden
        assertTrue(delivery.findViewById(R.id.rect_commit_view).isShown());
        assertFalse(delivery.findViewById(R.id.rect_commit).isShown());
        Agent.pickTeamMember(delivery, "Alice");
        Host.tapText(delivery, delivery.getString(R.string.manually_enter));

        enter(delivery, "BAD999");
        Host.tap(delivery.findViewById(R.id.rect_commit_view));
        assertTrue(Agent.dialogShows("暂无数据"));
        Host.tapTextInDialog(delivery.getString(R.string.cancel));
        assertTrue(Servers.get().records("Antifake/Delivery/salesAdd").isEmpty());

        ViewGroup rows = delivery.findViewById(R.id.lay_add);
        Host.tap(rows.getChildAt(0).findViewById(R.id.img_delete));
        Host.advance(600);
        enter(delivery, "ABC123");
        Host.tap(delivery.findViewById(R.id.rect_commit_view));

        assertTrue(Agent.await(() -> Servers.get().records("Antifake/Delivery/salesAdd").size() == 1));
        JsonObject sent = Servers.get().records("Antifake/Delivery/salesAdd").get(0);
        assertEquals("3", sent.get("ToCustomer_ID").getAsString());
        assertEquals("[\"ABC123\"]", sent.get("codes").toString());
        assertTrue(sent.get("orderNo").getAsString().startsWith("SD"));

        // "Scan shipment" lists the agent's customers; the search's result list waits for a search,
        // and the tracking row names itself
        Activity shipment = Agent.manage("Scan shipment");
        assertTrue(Agent.shows(shipment, "Alice"));
        assertFalse(shipment.findViewById(R.id.listview).isShown());
        assertTrue(Agent.showsNow(shipment, "Tracking number"));
        // its search finds the agent named
        ((EditText) shipment.findViewById(R.id.editext)).setText("Bob");
        Host.tap(shipment.findViewById(R.id.button));
        assertTrue(Agent.shows(shipment, "Level 3"));
        assertFalse(Agent.showsNow(shipment, "Alice"));
    }

    /** "Scan shipment"'s scan icon, tapped before the camera is allowed, opens the scanner once the user allows it. */
    @Test
    public void theScannerWaitsForTheCamera() {
        Activity shipment = Agent.manage("Scan shipment");
        Host.tap(((LineView) shipment.findViewById(R.id.l_tracking_number)).getImgRight());
        ShadowActivity screen = Shadows.shadowOf(shipment);
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.CAMERA + "]", java.util.Arrays.toString(asked.requestedPermissions));
        // the system's permission dialog opens, and no scanner while it asks
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.getNextStartedActivity().getAction());
        Host.settle();
        assertNull(screen.peekNextStartedActivity());
        // the user allows the camera in the system's dialog
        Agent.grant(Manifest.permission.CAMERA);
        shipment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Agent.await(() -> screen.peekNextStartedActivity() != null));
        assertEquals(CaptureActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
    }
}
