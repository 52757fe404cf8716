package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CloudApplyGoodsActivity;
import com.vallavel.lida.ui.activity.ManageToActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 68: the management home lists the server's tool columns and opens the tool a user taps. */
@RunWith(RobolectricTestRunner.class)
public class ManageHomeTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void columnsComeFromTheServerAndATileOpensItsScreen() {
        Agent.logIn();
        ManageToActivity home = Agent.open(ManageToActivity.class);
        assertTrue(Agent.shows(home, "Cloud depot"));
        assertTrue(Agent.shows(home, "Clients"));
        Agent.tap(home, "Apply goods");
        Activity next = Agent.follow(home);
        assertEquals(CloudApplyGoodsActivity.class, next.getClass());
    }
}
