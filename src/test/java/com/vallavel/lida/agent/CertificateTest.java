package com.vallavel.lida.agent;

import static org.junit.Assert.assertTrue;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyCertificateofauthorityActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Job 62: the certificate shows its front from the server and turns to the back. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void frontThenBackComeFromTheServer() {
        Agent.logIn();
        MyCertificateofauthorityActivity cert = Agent.open(MyCertificateofauthorityActivity.class);
        String front = ReflectionHelpers.getField(cert, "frontImageUrl");
        assertTrue(front, front.endsWith("img/cert.png"));

        cert.findViewById(R.id.iv_right).performClick();
        Host.settle();

        String back = ReflectionHelpers.getField(cert, "backImageUrl");
        assertTrue(back, back.endsWith("img/cert_back.png"));
    }
}
