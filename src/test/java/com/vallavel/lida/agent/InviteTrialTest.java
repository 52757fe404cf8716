package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.AgentJoinActivity;
import com.vallavel.lida.ui.activity.CustomErrorActivity;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The broker centre's menu opens the trial users invited so far; sharing opens the share sheet with the invite link, and its WeChat row shares it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTrialTest {
    @Test
    public void sharingOpensTheShareSheetWithTheInviteLink() {
        Activity centre = Agent.tapTo(Agent.mine(), "经纪人");
        Activity join = Agent.tapTo(centre, "邀请体验");
        assertEquals(AgentJoinActivity.class, join.getClass());
        assertTrue(Agent.shows(join, "13900000009"));

        Host.tapText(join, "Share");

        assertTrue(Agent.await(() -> share(join) != null));
        assertTrue(share(join).getArguments().getString("url").endsWith("invite/trial?code=A0001"));

        // The sheet's rows say what they do; WeChat friends shares the link, whose thumbnail falls
        // back to the app's own picture (the invite names none), without the crash screen.
        Host.advance(500);
        Host.tap(Host.textView(share(join).getDialog().getWindow().getDecorView(), "WeChat friends"));
        Host.settle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CustomErrorActivity.class.getName(), next.getComponent().getClassName());
        }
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
