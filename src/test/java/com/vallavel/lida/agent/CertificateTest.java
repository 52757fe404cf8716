package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.DaiLiAuthorizedActivity;
import com.vallavel.lida.ui.activity.MyCertificateofauthorityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
