package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.R;
import com.vallavel.lida.Host;
import com.vallavel.lida.ui.activity.MYNLevelTeamActivity;
import com.vallavel.lida.ui.activity.OldTeamAnAgentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 65: the brand agent tree, as the agent hub's find agents (查找代理) opens it. The screen logs
 * in to the agent back end with the agent account of User/Daili/index2, lists the levels of its
 * brand, a level lists its agents (getTree), and the search finds one agent.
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

    /** The search screen that the tree's title button opens, searched for the words. */
    private static Activity search(Activity tree, String words) {
        Host.tap(((TitleBar) tree.findViewById(R.id.title_bar)).getImgRight());
        Activity search = Agent.follow(tree);
        assertEquals(MYNLevelTeamActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.edt_search)).setText(words);
        Host.tap(search.findViewById(R.id.tv_search));
        return search;
    }

    @Test
    public void aLevelListsItsAgentsAndTheSearchFindsOne() {
        Activity tree = tree();
        // The brand's level 4 (from the agent's BrandList) and the levels below it are listed.
        assertTrue(Agent.showsNow(tree, tree.getString(R.string.special_devolution_to)));
        assertFalse(Agent.showsNow(tree, tree.getString(R.string.marketing_director_filiale_to)));

        Activity level = Agent.tapTo(tree, tree.getString(R.string.one_devolution_to));
        assertEquals(4, level.getIntent().getExtras().getInt("BrandLevel"));
        assertTrue(Agent.shows(level, "Zhao Lei"));
        assertTrue(Agent.showsNow(level, "Qian Hui"));

        Activity search = search(tree, "Qian");
        assertTrue(Agent.shows(search, "Qian Hui"));
        assertFalse(Agent.showsNow(search, "Zhao Lei"));
    }

    @Test
    public void aSearchWithoutWordsOrWithoutAMatchSaysSo() {
        Activity tree = tree();
        Activity search = search(tree, "");
        assertEquals(tree.getString(R.string.search_content), Agent.toast());

        ((EditText) search.findViewById(R.id.edt_search)).setText("Nobody");
        Host.tap(search.findViewById(R.id.tv_search));
        assertTrue(Agent.shows(search, search.getString(R.string.no_query)));
    }
}
