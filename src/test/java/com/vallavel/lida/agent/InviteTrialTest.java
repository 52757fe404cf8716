package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.AgentJoinActivity;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60: the broker centre's menu opens the trial users invited so far; sharing opens the share sheet with the invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteTrialTest {
    @Test
    public void sharingOpensTheShareSheetWithTheInviteLink() {
        Activity centre = Agent.tapTo(Agent.mine(), "经纪人");
        Activity join = Agent.tapTo(centre, "Inv...");
        assertEquals(AgentJoinActivity.class, join.getClass());
        assertTrue(Agent.shows(join, "13900000009"));

        Host.tapText(join, "Share");

        assertTrue(Agent.await(() -> share(join) != null));
        assertTrue(share(join).getArguments().getString("url").endsWith("invite/trial?code=A0001"));
    }

    private static WeChatShareFragmentDialog share(Activity join) {
        for (Fragment f : ((AppCompatActivity) join).getSupportFragmentManager().getFragments()) {
            if (f instanceof WeChatShareFragmentDialog) {
                return (WeChatShareFragmentDialog) f;
            }
        }
        return null;
    }
}
