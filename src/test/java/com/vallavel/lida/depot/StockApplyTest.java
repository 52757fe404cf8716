package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A replenishment request of the stock factory, the goods counted and a remittance
 * voucher picked from the album and uploaded, is listed in the records as awaiting the audit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockApplyTest {

    @Test
    public void goodsAndAnUploadedVoucherAreListedAwaitingTheAudit() throws Exception {
        Activity apply = Depot.hub("Replenish");
        Host.tap(apply.findViewById(R.id.img_add));
        Host.tap(apply.findViewById(R.id.img_add));
        Host.tap(apply.findViewById(R.id.img_add));
        Intent album = voucherSheet(apply);
        Shadows.shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        ((EditText) apply.findViewById(R.id.edit_info)).setText("Three cases paid");
        Host.tapText(apply, "Commit");

        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), apply.isFinishing());
        Host.tapText(Depot.manage, "Replenish");
        Activity again = Host.follow(Depot.manage);
        Host.tap(((TitleBar) again.findViewById(R.id.title_bar)).getTvRight());
        Activity records = Host.follow(again);
        assertTrue(Host.texts(records).toString(), Depot.shows(records, "申请Factory protein x36"));
        assertTrue(Depot.shows(records, records.getString(R.string.to_be_audited)));
    }

    @Test
    public void withoutAVoucherNothingIsSent() {
        Activity apply = Depot.hub("Replenish");
        int before = Servers.get().records("User/Yun/apply").size();
        Host.tap(apply.findViewById(R.id.img_add));
        Host.tap(apply.findViewById(R.id.rect_commit_view));

        assertEquals(apply.getString(R.string.please_upload) + apply.getString(R.string.remittance_voucher), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Servers.get().records("User/Yun/apply").size());
    }

    /** Taps the voucher's add tile and the album in the sheet it opens; the album's request. */
    private static Intent voucherSheet(Activity apply) {
        Host.tap(((android.view.ViewGroup) apply.findViewById(R.id.pics_rv)).getChildAt(0));
        Host.tapTextInDialog(apply.getString(R.string.album));
        // A list runs the tap on its row once the pressed state has shown.
        Host.advance(500);
        Intent started;
        do {
            started = Shadows.shadowOf(apply).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(started.getAction()));
        return started;
    }

    /** A real PNG picture in the app's cache, as the album hands back. */
    private static File png() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = File.createTempFile("voucher", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
