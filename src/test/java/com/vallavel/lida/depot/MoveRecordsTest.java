package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.MoveRecordingsActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 76: the sent transfers are listed; a pending one is revoked with a reason. */
@RunWith(RobolectricTestRunner.class)
public class MoveRecordsTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aSentTransferIsRevokedWithAReason() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        MoveRecordingsActivity records = Agent.open(MoveRecordingsActivity.class, extras);
        assertTrue(Agent.shows(records, "发给：Member A"));
        assertFalse(Agent.showsNow(records, "撤销中"));

        Agent.tap(records, "23hBut beforeUndo");
        assertTrue(Agent.dialogShows("Reason cancellation"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(com.vallavel.lida.R.id.edit_search)).setText("wrong goods");
        Agent.tapInDialog("OK");

        assertTrue(Agent.await(() -> Servers.get().records("User/Depot/yichang_rescind").size() == 1));
        JsonObject sent = Servers.get().records("User/Depot/yichang_rescind").get(0);
        assertEquals("31", sent.get("log_id").getAsString());
        assertEquals("wrong goods", sent.get("mark").getAsString());
        assertTrue(Agent.shows(records, "撤销中"));
    }
}
