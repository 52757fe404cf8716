/*
 * Drives the report flow for a post on the Dynamic tab under Robolectric. It opens the post's
 * arrow popup and takes its report entry, then checks that submitting without a reason only shows
 * a toast. It then picks a reason, reads the server's last recorded report request, and checks
 * that it carries the post and that reason.
 */
package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a post. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** A post's arrow menu on the Dynamic tab offers the report; a reason must be picked, and the picked reason is sent for the post. */
    @Test
    public void reportSendsThePickedReason() {
        Activity main = Host.main();
        Host.tapText(main, "Dynamic");
        // Searching the view pager returns the first matching arrow in its tree, so the arrow of
        // the first post laid out is tapped.
        Host.tap(main.findViewById(R.id.view_pager).findViewById(R.id.image_bottom));
        // The arrow opens a PopupWindow rather than an activity, so its content is taken from the
        // application's shadow.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.tap(Host.textView(menu, "举报"));
        Activity report = Host.follow(main);
        Host.tap(report.findViewById(R.id.tv_report));
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        Host.tapText(report, "色情低俗");
        Host.tap(report.findViewById(R.id.tv_report));
        // The test server keeps each request it received for this path in order, so the last one
        // is this report.
        List<JsonObject> kept = Servers.get().records("User/Twitter/report_num");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("301", sent.get("twitter_id").getAsString());
        assertEquals("色情低俗", sent.get("type").getAsString());
        // After sending, an alert dialog is left showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
