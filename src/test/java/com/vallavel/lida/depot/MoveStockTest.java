package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.MoveStorehouseFirstStepActivity;
import com.vallavel.lida.ui.activity.MoveStorehouseSecondStepActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 75, step one: pick the team member who receives the stock; the search narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class MoveStockTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void searchingAndPickingAMemberOpensStepTwoForThem() {
        Agent.logIn();
        MoveStorehouseFirstStepActivity first = Agent.open(MoveStorehouseFirstStepActivity.class);
        assertTrue(Agent.shows(first, "Alice"));
        assertTrue(Agent.shows(first, "Bob"));

        ((EditText) first.findViewById(R.id.edt_search)).setText("138003");
        assertFalse(Agent.showsNow(first, "Alice"));

        Agent.tap(first, "Bob");
        Activity second = Agent.follow(first);
        assertEquals(MoveStorehouseSecondStepActivity.class, second.getClass());
        assertEquals("4", second.getIntent().getExtras().getString("id"));
        assertEquals("Bob", second.getIntent().getExtras().getString("name"));
    }
}
