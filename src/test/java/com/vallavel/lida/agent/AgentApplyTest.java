package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.vallavel.lida.R;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.DaiLiAuditManageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 66: an agent application from the agent back end is approved after the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AgentApplyTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void anApplicationIsApproved() {
        Agent.logIn();
        DaiLiAuditManageActivity applications = Agent.open(DaiLiAuditManageActivity.class);
        assertTrue(Agent.shows(applications, "Wang Fang"));
        int before = Servers.get().records("uc/customerapplyoperate").size();

        Agent.tap(applications, "Success");
        assertTrue(Agent.dialogShows("确定设置该申请记录通过？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The confirmation calls back 200 ms after it closes.
        Host.advance(300);

        assertTrue(Agent.await(() -> Servers.get().records("uc/customerapplyoperate").size() == before + 1));
        JsonObject sent = Servers.get().records("uc/customerapplyoperate").get(before);
        assertEquals("81", sent.get("Id").getAsString());
        assertEquals("1", sent.get("Operate").getAsString());
        assertTrue(Agent.await(() -> !Agent.showsNow(applications, "Wang Fang")));
    }
}
