package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MineTeamDetialsSecondEditionActivity;
import com.vallavel.lida.ui.activity.MyTeamActivity;
import com.vallavel.lida.ui.activity.TeamSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine header's team row opens my team by level; its search finds a member by name. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @Test
    public void theTeamRowOpensTheTeamAndALevelListsItsMembers() {
        // The user centre names one team (贡小美, team 7): the row opens it without a picker.
        Activity team = Agent.tapTo(Agent.mine(), "贡小美-Lida");
        assertEquals(MyTeamActivity.class, team.getClass());
        assertEquals("7", team.getIntent().getBundleExtra("data").getString("id"));
        assertTrue(Agent.shows(team, "Member A"));
        assertTrue(Agent.showsNow(team, "Member B"));
        // a member's row shows no placeholder words
        assertFalse(Agent.showsNow(team, "Level num"));
        assertFalse(Host.texts(team).toString(), Host.texts(team).contains("Agent level"));

        Host.tapText(team, "Level 4");

        assertFalse(Agent.showsNow(team, "Member A"));
        assertEquals(View.VISIBLE, team.findViewById(R.id.no_data).getVisibility());

        // The team's search finds a member by name.
        Activity search = Agent.tapTo(team, "Search");
        assertEquals(TeamSearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edt_search)).setText("Member B");
        Host.tap(search.findViewById(R.id.tv_search));
        assertTrue(Agent.shows(search, "13800138003"));
        assertFalse(Agent.showsNow(search, "Member A"));
        // in any case
        ((EditText) search.findViewById(R.id.edt_search)).setText("member a");
        Host.tap(search.findViewById(R.id.tv_search));
        assertTrue(Agent.shows(search, "Member A"));

        // Find agents: an agent's details show no Share, which is for details that do not come
        Activity details = Agent.tapTo(Agent.manage("Find agents"), "Alice");
        assertEquals(MineTeamDetialsSecondEditionActivity.class, details.getClass());
        assertFalse(details.findViewById(R.id.share_login).isShown());
    }
}
