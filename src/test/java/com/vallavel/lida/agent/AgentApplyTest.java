package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.DaiLiAuditManageActivity;
import com.vallavel.lida.ui.activity.SelectionLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 66: the agent hub's invite new agent (邀请新代理): sharing offers the levels to invite at,
 * and an agent's application from the agent back end is approved after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentApplyTest {
    @Test
    public void theShareOffersTheLevelsAndAnApplicationIsApproved() {
        Activity invite = Agent.hub("邀请新代理");
        Activity levels = Agent.tapTo(invite, "Share");
        assertEquals(SelectionLevelActivity.class, levels.getClass());
        assertTrue(Agent.shows(levels, "Level 3"));
        assertTrue(Agent.showsNow(levels, "Level 4"));

        Activity applications = Agent.tapTo(invite, "Audit applications");
        assertEquals(DaiLiAuditManageActivity.class, applications.getClass());
        assertTrue(Agent.shows(applications, "Wang Fang"));
        Host.tapText(applications, "Success");
        assertTrue(Agent.dialogShows("确定设置该申请记录通过？"));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // The confirmation calls back 200 ms after it closes.
        Host.advance(300);

        assertTrue(Agent.await(() -> Servers.get().records("uc/customerapplyoperate").size() == 1));
        JsonObject sent = Servers.get().records("uc/customerapplyoperate").get(0);
        assertEquals("81", sent.get("Id").getAsString());
        assertEquals("1", sent.get("Operate").getAsString());
        assertTrue(Agent.await(() -> !Agent.showsNow(applications, "Wang Fang")));
    }
}
