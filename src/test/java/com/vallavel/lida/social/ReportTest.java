package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ReportActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 41: report a post. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** A reason must be picked; the picked reason is sent for the post and the answer is shown. */
    @Test
    public void reportSendsThePickedReason() {
        Social.logIn();
        Activity report = Social.open(ReportActivity.class, new BundleBuilder().put("twitter_id", "301").getBundle());
        Social.tap(report, R.id.tv_report);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        Social.tap(report, R.id.tv_huang);
        Social.tap(report, R.id.tv_report);
        List<JsonObject> kept = Servers.get().records("User/Twitter/report_num");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("301", sent.get("twitter_id").getAsString());
        assertEquals(((TextView) report.findViewById(R.id.tv_huang)).getText().toString(), sent.get("type").getAsString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
