package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.ui.activity.ManageActivity;
import com.vallavel.lida.ui.activity.ShipmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The management home's "Agent hub" shows its tools by name and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ManageHomeTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHubNamesItsToolsAndATileOpensItsTool() {
        Activity hub = Agent.manage("Agent hub");
        assertEquals(ManageActivity.class, hub.getClass());
        // The seeded account is a depot agent (is_daili 1, daili_type 1, depot 1): the cloud tools show too.
        for (String tool : new String[]{"我的客户", "出货单", "查找代理", "申请认证", "邀请新代理", "取货凭证", "调货单", "云仓", "发货", "收货"}) {
            assertTrue(tool, Agent.showsNow(hub, tool));
        }

        assertEquals(ShipmentsActivity.class, Agent.tapTo(hub, "出货单").getClass());
    }
}
