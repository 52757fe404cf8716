/*
 * Fills the agent registration form as a logged-in user and picks an area by handing the area
 * screen's result back to the form. It then submits and checks that the newest registration
 * request carries the typed name and ID card, plus the login's mobile, and that the form closes.
 */
package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AreaSelectActivity;
import com.vallavel.lida.ui.activity.RegisterAgentActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Register as an agent with name, ID card and a picked area. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAgentTest {
    @BeforeClass
    public static void server() {
        // The returned server is dropped, so this call only matters for starting the server before
        // any test runs.
        Servers.get();
    }

    @Test
    public void theFormIsSentWithTheTrialAccountAndArea() {
        Agent.logIn();
        Agent.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterAgentActivity form = Agent.open(RegisterAgentActivity.class);
        assertFalse(Host.texts(form).toString(), Host.texts(form).contains("Title"));
        ((EditText) form.findViewById(R.id.edt_name)).setText("Demo Agent");
        ((EditText) form.findViewById(R.id.edt_id_card)).setText("440300199001011234");

        form.findViewById(R.id.tv_address).performClick();
        // The request intent is only peeked, not consumed, so it can be paired with the picker's
        // result below.
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity areas = Agent.follow(form);
        assertEquals(AreaSelectActivity.class, areas.getClass());
        Agent.tap(areas, "Guangdong");
        Agent.tap(areas, "Shenzhen");
        ShadowActivity picked = shadowOf(areas);
        // The picker's result code and intent go to the form against its original request, since
        // Robolectric does not pass an activity result to its caller by itself.
        shadowOf(form).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        // Counting first keeps the check below right even if earlier tests already sent
        // registrations.
        int before = Servers.get().records("Antifake/Apply/registered").size();

        form.findViewById(R.id.tv_submit).performClick();
        // The request may be sent off the main thread, so this waits until exactly one more is
        // recorded.
        assertTrue(Agent.await(() -> Servers.get().records("Antifake/Apply/registered").size() == before + 1));

        List<JsonObject> sent = Servers.get().records("Antifake/Apply/registered");
        assertEquals(before + 1, sent.size());
        JsonObject request = sent.get(sent.size() - 1);
        assertEquals("Demo Agent", request.get("name").getAsString());
        assertEquals("440300199001011234", request.get("idcard").getAsString());
        // No mobile is typed on the form, so this value comes from the logged-in account.
        assertEquals("13800138000", request.get("mobile").getAsString());
        assertTrue(form.isFinishing());
    }
}
