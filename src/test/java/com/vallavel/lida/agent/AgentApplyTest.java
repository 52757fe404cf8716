package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CustomErrorActivity;
import com.vallavel.lida.ui.activity.DaiLiAuditManageActivity;
import com.vallavel.lida.ui.activity.SelectionLevelActivity;
import com.vallavel.lida.ui.activity.ShareLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent hub's invite new agent (邀请新代理): sharing offers the levels to invite at,
 * a level picked opens the share page with its link, which shares to WeChat, and an agent's
 * application from the agent back end is approved after the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgentApplyTest {
    @Test
    public void theShareOffersTheLevelsAndAnApplicationIsApproved() throws InterruptedException {
        Activity invite = Agent.hub("邀请新代理");
        Activity levels = Agent.tapTo(invite, "Share");
        assertEquals(SelectionLevelActivity.class, levels.getClass());
        assertTrue(Agent.shows(levels, "Level 3"));
        assertTrue(Agent.showsNow(levels, "Level 4"));

        // Level 3 picked, the share page opens with the link for that level, open for 30 minutes,
        // and its WeChat row shares it (the invite names no picture) without the crash screen.
        Host.tapText(levels, "Level 3");
        Host.tap(levels.findViewById(R.id.share_rectbutton));
        Activity share = Agent.follow(levels);
        assertEquals(ShareLevelActivity.class, share.getClass());
        assertTrue(share.getIntent().getExtras().getString("UrlData").contains("BrandLevel=3"));
        TextView time = share.findViewById(R.id.time);
        assertTrue(Agent.await(() -> time.getText().toString().matches("30:00|29:\\d\\d")));
        // the page shows the authorisation page the server names (Antifake/Customer/shouquan)
        WebView page = share.findViewById(R.id.webview);
        assertTrue(Agent.await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(System.getProperty("lida.server") + "H5/authorize.html")));
        Host.tapText(share, "WeChat friends");
        Host.settle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CustomErrorActivity.class.getName(), next.getComponent().getClassName());
        }
        // Back on the invitation records, the shared link is listed: opened and applied for 0
        // times, and the time it stays open until.
        assertTrue(Agent.shows(invite, "Opened: 0"));
        assertTrue(Agent.showsNow(invite, "Apply for 0"));
        assertEquals(1, openUntil(invite).size());
        // Its time runs down: a link made 4 seconds later is listed first with its own later time,
        // and the first keeps its open-until time (its making plus its seconds, to a second).
        long until = openUntil(invite).get(0);
        Thread.sleep(4000);
        Activity more = Agent.tapTo(invite, "Share");
        Host.tapText(more, "Level 4");
        Host.tap(more.findViewById(R.id.share_rectbutton));
        assertTrue(Agent.await(() -> openUntil(invite).size() == 2));
        assertTrue(Math.abs(openUntil(invite).get(1) - until) <= 2);
        assertTrue(openUntil(invite).get(0) - until >= 2);
        // Opened again from its row, the first link's page counts down from what is left of it.
        String row = Host.texts(invite).stream().filter(t -> t.matches("\\d{4}-.*")).collect(java.util.stream.Collectors.toList()).get(1);
        Activity again = Agent.tapTo(invite, row);
        assertEquals(ShareLevelActivity.class, again.getClass());
        long left = until - java.time.LocalDateTime.now().toEpochSecond(java.time.ZoneOffset.UTC);
        TextView countdown = again.findViewById(R.id.time);
        assertTrue(Agent.await(() -> countdown.getText().toString().matches("\\d\\d:\\d\\d")));
        String[] mmss = countdown.getText().toString().split(":");
        assertTrue(Math.abs(Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]) - left) <= 2);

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

    /** The open-until times ("yyyy-MM-dd HH:mm:ss") that the records' rows show, in seconds, top first. */
    private static java.util.List<Long> openUntil(Activity records) {
        return Host.texts(records).stream().filter(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"))
                .map(t -> java.time.LocalDateTime.parse(t.replace(' ', 'T')).toEpochSecond(java.time.ZoneOffset.UTC))
                .collect(java.util.stream.Collectors.toList());
    }
}
