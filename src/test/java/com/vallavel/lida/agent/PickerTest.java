package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ChoseMyncTeamActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 67: the team picker, as the pick-up screen (DaiLiGetGoodsSecurityActivity) opens it for the
 * consignor: the agent's team comes from the agent back end, and the tapped member goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aPickedMemberGoesBackToTheCaller() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "3");
        ChoseMyncTeamActivity picker = Agent.open(ChoseMyncTeamActivity.class, extras);
        assertTrue(Agent.shows(picker, "Member A"));

        Agent.tap(picker, "Member A");

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("Member A", result.getStringExtra("to_user_name"));
        assertEquals("3", result.getStringExtra("to_customer_id"));
        assertEquals("13800138002", result.getStringExtra("to_phone"));
    }
}
