package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AgencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Mine tab's broker centre (经纪人) shows the agent's level and growth and applies for an upgrade. */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tappingTheNoticeAppliesForTheUpgrade() {
        Activity main = Agent.mine();
        // Mine's growth bar shows its fill too
        View mineFill = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.progress_level_new)).getChildAt(0)).getChildAt(0);
        assertTrue(mineFill.getHeight() > 0 && mineFill.getWidth() > 100);
        Activity centre = Agent.tapTo(main, "经纪人");
        assertEquals(AgencyActivity.class, centre.getClass());
        assertTrue(Agent.shows(centre, "Agent Level 2"));
        assertTrue(Agent.showsNow(centre, "Growth 300, 700 more to upgrade"));
        // the centre's coins are those of the purse, as the Mine tab shows them
        assertTrue(Agent.showsNow(centre, "500.00"));
        // the growth bar shows its fill, 300 of 1000
        View fill = ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.progress_level)).getChildAt(0)).getChildAt(0);
        assertTrue(fill.getHeight() > 0 && fill.getWidth() > 100);

        Host.tapText(centre, "Upgrade");

        assertTrue(Agent.await(() -> Servers.get().records("User/Agent/applyUpgrade").size() == 1));
        assertTrue(Agent.shows(centre, "Growth 300, upgrade applied for"));
        assertFalse(Agent.showsNow(centre, "Welcome to the broker centre"));

        // the centre opened again reads the application back
        centre.finish();
        Activity again = Agent.tapTo(main, "经纪人");
        assertTrue(Agent.shows(again, "Growth 300, upgrade applied for"));
        assertFalse(Agent.showsNow(again, "Welcome to the broker centre"));
        // and so does the Mine tab of a new start
        assertTrue(Agent.shows(Agent.mine(), "申请中"));
    }
}
