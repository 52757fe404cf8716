package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.DaiLiAuthorizedActivity;
import com.vallavel.lida.ui.activity.MyCertificateofauthorityActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.widget.WebHeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The Mine tab's certificate row shows the certificate's front from the server and turns to its back. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    @Test
    public void frontThenBackComeFromTheServer() {
        Activity cert = Agent.tapTo(Agent.mine(), "My certificate of authority");
        assertEquals(MyCertificateofauthorityActivity.class, cert.getClass());
        String front = ReflectionHelpers.getField(cert, "frontImageUrl");
        assertTrue(front, front.endsWith("img/cert.png"));

        // the certificate takes the screen's width, not a thumbnail's
        Agent.layout(cert);
        assertTrue(cert.findViewById(R.id.iv_shu).getWidth() > 360);
        Host.tapText(cert, "Other side ›");

        String back = ReflectionHelpers.getField(cert, "backImageUrl");
        assertTrue(back, back.endsWith("img/cert_back.png"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theAuthorizationPageTakesTheScreen() {
        Activity apply = Agent.hub("申请认证");
        assertEquals(DaiLiAuthorizedActivity.class, apply.getClass());
        Agent.layout(apply);
        // the web page's room reaches down to the progress bar below it
        assertTrue(apply.findViewById(R.id.progressbar1).getTop() > 900);
        // a bar that the page's load fills, not a spinner
        assertFalse(((android.widget.ProgressBar) apply.findViewById(R.id.progressbar1)).isIndeterminate());
        assertFalse(Agent.showsNow(apply, "Again"));
    }

    @Test
    public void aSaveWhosePermissionIsRefusedLeavesNoProgress() {
        Agent.logIn();
        // the power-of-attorney web page: its link comes from the server and the seed has none, so it is opened as a link opens it
        Activity apply = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("from", System.getProperty("lida.server") + "H5/my-power-attoney.html").putExtra("title", ""));
        Host.tap(((WebHeadView) apply.findViewById(R.id.webheadView)).getIvShare());
        Host.tapTextInDialog("Save photo");
        // the user refuses the storage permission in the system's dialog
        android.app.Fragment ask = apply.getFragmentManager().findFragmentByTag("PermissionRequest");
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Host.settle();
        assertFalse(Agent.dialogShows(apply.getString(R.string.saving)));
    }
}
