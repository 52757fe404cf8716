package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tellelia.widget.common.LineTextView;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.ChoseMyncTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The team picker, as the pick-up voucher screen opens it for the consignor: the agent's
 * team comes from the agent back end, and the tapped member goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Test
    public void aPickedMemberGoesBackToTheCaller() {
        Agent.grant(Manifest.permission.CAMERA);
        Activity pickUp = Agent.hub("取货凭证");
        Host.tap(((LineTextView) pickUp.findViewById(R.id.l_name)).getImgRight());
        Activity picker = Agent.follow(pickUp);
        assertEquals(ChoseMyncTeamActivity.class, picker.getClass());

        assertTrue(Agent.shows(picker, "Alice"));
        // the search finds the team's other member, named as the back end's other team lists do
        ((EditText) picker.findViewById(R.id.edt_search)).setText("Bob");
        Host.tap(picker.findViewById(R.id.tv_search));
        assertFalse(Agent.showsNow(picker, "Alice"));
        Host.tapText(picker, "Bob");

        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals("Bob", result.getStringExtra("to_user_name"));
        assertEquals("4", result.getStringExtra("to_customer_id"));
        assertEquals("13800138003", result.getStringExtra("to_phone"));
    }
}
