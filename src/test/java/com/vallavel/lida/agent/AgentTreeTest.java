package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MYNLevelTeamActivity;
import com.vallavel.lida.ui.activity.OldTeamAnAgentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 65: the brand agent tree, as Manage's "find agents" opens it. The screen logs in to the
 * agent back end with the agent account of User/Daili/index2, lists the levels of its brand, a
 * level lists its agents (getTree), and the search finds one agent.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentTreeTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    /** The tree screen, after its agent login, with the brand's levels listed. */
    private static OldTeamAnAgentActivity tree() {
        Agent.logIn();
        OldTeamAnAgentActivity tree = Agent.open(OldTeamAnAgentActivity.class);
        assertTrue(Agent.shows(tree, tree.getString(R.string.one_devolution_to)));
        return tree;
    }

    /** The search screen that the tree's title button opens. */
    private static Activity search(OldTeamAnAgentActivity tree, String words) {
        ((TitleBar) tree.findViewById(R.id.title_bar)).getImgRight().performClick();
        Activity search = opened(tree, MYNLevelTeamActivity.class);
        ((EditText) search.findViewById(R.id.edt_search)).setText(words);
        search.findViewById(R.id.tv_search).performClick();
        return search;
    }

    /** Launches the screen of this class that the activity started last (the login's start is skipped). */
    private static Activity opened(Activity from, Class<?> screen) {
        Intent next;
        while ((next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return Agent.launch(next);
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " was started");
    }

    @Test
    public void aLevelListsItsAgentsAndTheSearchFindsOne() {
        OldTeamAnAgentActivity tree = tree();
        // The brand's level 4 (from the agent's BrandList) and the levels below it are listed.
        assertTrue(Agent.showsNow(tree, tree.getString(R.string.special_devolution_to)));
        assertFalse(Agent.showsNow(tree, tree.getString(R.string.marketing_director_filiale_to)));

        Agent.tap(tree, tree.getString(R.string.one_devolution_to));
        Activity level = opened(tree, MYNLevelTeamActivity.class);
        assertEquals(4, level.getIntent().getExtras().getInt("BrandLevel"));
        assertTrue(Agent.shows(level, "Zhao Lei"));
        assertTrue(Agent.showsNow(level, "Qian Hui"));

        Activity search = search(tree, "Qian");
        assertTrue(Agent.shows(search, "Qian Hui"));
        assertFalse(Agent.showsNow(search, "Zhao Lei"));
    }

    @Test
    public void aSearchWithoutWordsOrWithoutAMatchSaysSo() {
        OldTeamAnAgentActivity tree = tree();
        Activity search = search(tree, "");
        assertEquals(tree.getString(R.string.search_content), Agent.toast());

        ((EditText) search.findViewById(R.id.edt_search)).setText("Nobody");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(Agent.shows(search, search.getString(R.string.no_query)));
    }
}
