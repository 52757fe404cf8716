package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.tellelia.utils.SpUtils;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AgentJoinActivity;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 60: the trial users invited so far, and the share sheet with the server's invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteTrialTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void sharingOpensTheShareSheetWithTheInviteLink() {
        Agent.logIn();
        // The Mine tab stores the account's agent kind (SaveDataCommonUtils) before its menu opens this screen.
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        AgentJoinActivity join = Agent.open(AgentJoinActivity.class);
        assertTrue(Agent.shows(join, "13900000009"));

        join.findViewById(R.id.share_rectbutton).performClick();

        assertTrue(Agent.await(() -> share(join) != null));
        WeChatShareFragmentDialog sheet = share(join);
        assertNotNull(sheet.getArguments());
        assertTrue(sheet.getArguments().getString("url").endsWith("invite/trial?code=A0001"));
        assertEquals("1", sheet.getArguments().getString("messageType"));
    }

    private static WeChatShareFragmentDialog share(AgentJoinActivity join) {
        for (Fragment f : join.getSupportFragmentManager().getFragments()) {
            if (f instanceof WeChatShareFragmentDialog) {
                return (WeChatShareFragmentDialog) f;
            }
        }
        return null;
    }
}
