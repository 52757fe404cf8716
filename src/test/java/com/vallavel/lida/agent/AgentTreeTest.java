package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.R;
import com.vallavel.lida.Host;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MYNLevelTeamActivity;
import com.vallavel.lida.ui.activity.MyAgentTeamActivity;
import com.vallavel.lida.ui.widget.dialog.WeChatShareFragmentDialog;
import com.vallavel.lida.ui.activity.MineTeamDetialsSecondEditionActivity;
import com.vallavel.lida.ui.activity.OldTeamAnAgentActivity;
import com.vallavel.lida.ui.activity.TeamAnAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The brand agent tree, as the agent hub's find agents (查找代理) opens it. The screen logs
 * in to the agent back end with the agent account of User/Daili/index2, lists the levels of its
 * brand, a level lists its agents (getTree), an agent's row shows the agent's details (getInfo),
 * and the search finds one agent. The management home's find agents lists the user's own brand
 * levels (getBrand) with the agents of the first level that has any.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentTreeTest {
    /** The tree screen, after its agent login, with the brand's levels listed. */
    private static Activity tree() {
        Activity tree = Agent.hub("查找代理");
        assertEquals(OldTeamAnAgentActivity.class, tree.getClass());
        assertTrue(Agent.shows(tree, tree.getString(R.string.one_devolution_to)));
        return tree;
    }

    /** The search screen that the button opens, searched for the words. */
    private static Activity search(Activity from, View button, String words) {
        Host.tap(button);
        Activity search = Agent.follow(from);
        assertEquals(MYNLevelTeamActivity.class, search.getClass());
        Host.keyboardSearch(search.findViewById(R.id.edt_search), words);
        return search;
    }

    @Test
    public void aLevelListsItsAgentsAnAgentShowsItsDetailsAndTheSearchFindsOne() {
        Activity tree = tree();
        // The brand's level 4 (from the agent's BrandList) and the levels below it are listed.
        assertTrue(Agent.showsNow(tree, tree.getString(R.string.special_devolution_to)));
        assertFalse(Agent.showsNow(tree, tree.getString(R.string.marketing_director_filiale_to)));
        // no empty hint strip above the levels
        assertFalse(tree.findViewById(R.id.hide_linear).isShown());

        Activity level = Agent.tapTo(tree, tree.getString(R.string.one_devolution_to));
        assertEquals(4, level.getIntent().getExtras().getInt("BrandLevel"));
        assertTrue(Agent.shows(level, "Zhao Lei"));
        assertTrue(Agent.showsNow(level, "Qian Hui"));

        Activity details = Agent.tapTo(level, "Zhao Lei");
        assertEquals(MineTeamDetialsSecondEditionActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "M0071"));
        assertTrue(Agent.showsNow(details, "Zhou Min"));
        assertTrue(Agent.showsNow(details, "HubeiWuhan"));
        assertTrue(Agent.showsNow(details, "Not bound"));

        Activity search = search(tree, ((TitleBar) tree.findViewById(R.id.title_bar)).getImgRight(), "Qian");
        assertTrue(Agent.shows(search, "Qian Hui"));
        assertFalse(Agent.showsNow(search, "Zhao Lei"));
    }

    @Test
    public void theSearchRowShowsWithATeamAndFindsAnAgentInIt() {
        // the seeded agent (type 1) is listed its brand's levels, no team that the row would search
        assertFalse(tree().findViewById(R.id.linear_search).isShown());
        JsonObject daili = Servers.get().records("User/Daili/index2").get(0);
        daili.addProperty("type", "3");
        try {
            // an agent of type 3 is listed their team, and the row searches it
            Activity tree = Agent.hub("查找代理");
            assertTrue(Agent.shows(tree, "Bob"));
            ((EditText) tree.findViewById(R.id.edt_search)).setText("Alice");
            Host.tap(tree.findViewById(R.id.tv_search));
            assertTrue(Agent.showsNow(tree, "Alice"));
            assertFalse(Agent.showsNow(tree, "Bob"));
        } finally {
            daili.addProperty("type", "1");
        }
    }

    @Test
    public void anMjdLoginThatGetsNoAnswerSaysSo() {
        JsonObject daili = Servers.get().records("User/Daili/index2").get(0);
        daili.addProperty("type", "2");
        String server = System.getProperty("lida.server");
        try {
            Activity tree = Agent.hub("查找代理");
            // the MJD login is refused: the dialog asks for the password, which is then sent with no server
            assertTrue(Agent.await(() -> Agent.dialogShows(tree.getString(R.string.submmit))));
            System.setProperty("lida.server", "http://127.0.0.1:1/");
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_content)).setText("team2024");
            Host.tapTextInDialog(tree.getString(R.string.submmit));
            assertTrue(Agent.await(() -> tree.getString(R.string.time_out).equals(Agent.toast())));
        } finally {
            System.setProperty("lida.server", server);
            daili.addProperty("type", "1");
        }
    }

    @Test
    public void anAgentPickedFromTheTeamLeavesTheStoredPassword() {
        JsonObject daili = Servers.get().records("User/Daili/index2").get(0);
        daili.addProperty("type", "3");
        try {
            Activity hub = Agent.manage("Agent hub");
            Activity tree = Agent.tapTo(hub, "查找代理");
            assertTrue(Agent.shows(tree, "Alice"));
            String saved = Servers.get().records("User/Daili/save").toString();
            Host.tapText(tree, "Alice");
            assertTrue(tree.isFinishing());
            Agent.answer(hub, tree);
            assertEquals(saved, Servers.get().records("User/Daili/save").toString());
        } finally {
            daili.addProperty("type", "1");
        }
    }

    @Test
    public void aCancelledPasswordPromptLeavesTheStoredPassword() {
        JsonObject daili = Servers.get().records("User/Daili/index2").get(0);
        daili.addProperty("type", "2");
        try {
            Activity hub = Agent.manage("Agent hub");
            Activity tree = Agent.tapTo(hub, "查找代理");
            assertTrue(Agent.await(() -> Agent.dialogShows(tree.getString(R.string.submmit))));
            String saved = Servers.get().records("User/Daili/save").toString();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();
            Host.settle();
            assertTrue(tree.isFinishing());
            Agent.answer(hub, tree);
            assertEquals(saved, Servers.get().records("User/Daili/save").toString());
        } finally {
            daili.addProperty("type", "1");
        }
    }

    @Test
    public void findAgentsListsTheBrandLevelsAndASearchWithoutWordsOrAMatchSaysSo() {
        Activity team = Agent.manage("Find agents");
        assertEquals(TeamAnAgentActivity.class, team.getClass());
        // Level 3 has two agents and is listed; level 4 has one, which its tab lists; each tab counts
        // its level's agents; the other brand's agents are not listed.
        assertTrue(Agent.shows(team, "Alice"));
        assertTrue(Agent.showsNow(team, "Bob"));
        assertFalse(Agent.showsNow(team, "Carol"));
        // the list's end says no more, not that there is no data
        assertFalse(Agent.showsNow(team, team.getString(R.string.no_data)));
        assertTrue(Agent.showsNow(team, "总监"));
        assertTrue(Agent.showsNow(team, "(2)"));
        assertTrue(Agent.showsNow(team, "一级"));
        assertTrue(Agent.showsNow(team, "(1)"));
        assertFalse(Agent.showsNow(team, "Zhao Lei"));
        Host.tapText(team, team.getString(R.string.agent_level_one));
        assertTrue(Agent.shows(team, "Carol"));
        // her details, which only the tree lists, show her name and code
        Activity carol = Agent.tapTo(team, "Carol");
        assertTrue(Agent.shows(carol, "A0004"));
        assertTrue(Agent.showsNow(carol, "Carol"));
        assertFalse(Agent.showsNow(team, "Alice"));
        Host.tapText(team, team.getString(R.string.agent_level_zongjian));
        assertTrue(Agent.shows(team, "Alice"));
        // the title counts the user's team
        assertTrue(Agent.showsNow(team, team.getString(R.string.my_team) + "(2)"));

        Activity search = search(team, team.findViewById(R.id.lay_search), "");
        assertEquals(team.getString(R.string.search_content), Agent.toast());
        assertFalse(search.findViewById(R.id.hide_linear).isShown());

        ((EditText) search.findViewById(R.id.edt_search)).setText("Nobody");
        Host.tap(search.findViewById(R.id.tv_search));
        assertTrue(Agent.shows(search, search.getString(R.string.no_query)));
        // a later search that finds an agent leaves no "Nothing found" under the list
        ((EditText) search.findViewById(R.id.edt_search)).setText("Zhao");
        Host.tap(search.findViewById(R.id.tv_search));
        assertTrue(Agent.shows(search, "Zhao Lei"));
        assertFalse(Agent.showsNow(search, search.getString(R.string.no_query)));
    }

    @Test
    public void theBrokerCentresAgentTeamSharesItsInvite() {
        Activity team = Agent.tapTo(Agent.tapTo(Agent.mine(), "经纪人"), "代理团队");
        assertEquals(MyAgentTeamActivity.class, team.getClass());
        Host.tapText(team, "Share");
        // the button reads its word, and a tap opens the invite's share sheet
        assertTrue(((android.support.v4.app.FragmentActivity) team).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WeChatShareFragmentDialog));
    }
}
