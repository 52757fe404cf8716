package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.common.LineTextView;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ChoseMyncTeamActivity;
import com.vallavel.lida.ui.activity.DaiLiGetGoodsSecurityActivity;
import com.vallavel.lida.ui.activity.ScanningActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 71, the pick-up side: the pick-up voucher's QR code is read from a picture in the scanner,
 * the consignor is picked from the team, a product code is scanned, and the pick-up is confirmed
 * at the agent back end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickUpTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void goodsArePickedUpWithTheVoucherForTheConsignor() throws Exception {
        Agent.logIn();
        SpUtils.init();
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        Agent.grant(Manifest.permission.CAMERA);
        // The phone has a camera (the scanner lists the phone's features).
        FeatureInfo camera = new FeatureInfo();
        camera.name = PackageManager.FEATURE_CAMERA;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(camera);
        DaiLiGetGoodsSecurityActivity pickUp = Agent.open(DaiLiGetGoodsSecurityActivity.class);

        pickUp.findViewById(R.id.tv_type_one).performClick();
        scanPicture(pickUp, "PV20261215");
        assertEquals("PV20261215", ((TextView) pickUp.findViewById(R.id.tv_num)).getText().toString());

        ((LineTextView) pickUp.findViewById(R.id.l_name)).getImgRight().performClick();
        ShadowActivity.IntentForResult team = started(pickUp, ChoseMyncTeamActivity.class.getName());
        Activity picker = Agent.launch(team.intent);
        assertTrue(Agent.shows(picker, "Member A"));
        Agent.tap(picker, "Member A");
        Shadows.shadowOf(pickUp).receiveResult(team.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        JsonObject consignee = last("uc/scandataadd");
        assertEquals("3", consignee.get("ToCustomer_ID").getAsString());
        assertEquals("PV20261215", consignee.get("newCode").getAsString());

        pickUp.findViewById(R.id.lay_saoma).performClick();
        scanPicture(pickUp, "http://k.codes.example/q?c=ABC123");
        assertEquals("ABC123", last("uc/scandatadetailadd").get("ToCustomer_ID").getAsString());
        assertTrue(Agent.await(() -> pickUp.getString(R.string.delivery_success).equals(Agent.toast())));

        pickUp.findViewById(R.id.rect_commit).performClick();
        assertEquals("PV20261215", last("uc/pdasalesconfirm").get("Code").getAsString());
        assertTrue(Agent.await(pickUp::isFinishing));
    }

    /** The record the agent back end kept last under this action, waiting for it to arrive. */
    private static JsonObject last(String action) {
        assertTrue(action, Agent.await(() -> !Servers.get().records(action).isEmpty()));
        List<JsonObject> kept = Servers.get().records(action);
        return kept.get(kept.size() - 1);
    }

    /**
     * In the scanner that the caller opened, the user picks from the album a picture whose QR
     * code holds the text; the scanner's answer goes back to the caller.
     */
    private static void scanPicture(Activity caller, String text) throws Exception {
        ShadowActivity.IntentForResult scan = started(caller, ScanningActivity.class.getName());
        Activity scanner = Agent.launch(scan.intent);
        scanner.findViewById(R.id.iv2).performClick();
        ShadowActivity.IntentForResult album = started(scanner, null);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Shadows.shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(text))));
        assertTrue(scanner.isFinishing());
        Shadows.shadowOf(caller).receiveResult(scan.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        Host.settle();
    }

    /** A PNG picture of the QR code of the text. */
    private static File picture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The request the activity started last for a result, for this screen (null: no screen class). */
    private static ShadowActivity.IntentForResult started(Activity activity, String screen) {
        ShadowActivity.IntentForResult next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null) {
            String cls = next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName();
            if (screen == null ? cls == null : screen.equals(cls)) {
                return next;
            }
        }
        throw new AssertionError("nothing was started for " + screen);
    }
}
