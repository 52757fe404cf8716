package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.stockfactory.activity.StockCancelActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 83: a member's request to cancel a stock move is agreed after the user confirms. */
@RunWith(RobolectricTestRunner.class)
public class StockCancelTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void agreeingToACancellationIsSent() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        StockCancelActivity requests = Agent.open(StockCancelActivity.class, extras);
        assertTrue(Agent.shows(requests, "Bob asks to cancel a move"));
        assertTrue(Agent.shows(requests, "Wrong member"));
        int before = Servers.get().records("User/YunMove/cancel_agree").size();

        requests.findViewById(com.vallavel.lida.R.id.rect_agree).performClick();
        assertTrue(Agent.dialogShows("Bob"));
        Agent.tapInDialog("OK");

        assertTrue(Agent.await(() -> Servers.get().records("User/YunMove/cancel_agree").size() == before + 1));
        List<JsonObject> sent = Servers.get().records("User/YunMove/cancel_agree");
        JsonObject agreed = sent.get(sent.size() - 1);
        assertEquals("77", agreed.get("log_id").getAsString());
        assertEquals("3", agreed.get("status").getAsString());
    }
}
