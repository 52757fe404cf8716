package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyTeamActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 63: my team by level, opened from the Mine header with the team picked there. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void eachLevelTabListsItsMembers() {
        Agent.logIn();
        Bundle team = new Bundle();
        team.putString("id", "7");
        team.putString("type", "1");
        Bundle extras = new Bundle();
        extras.putBundle("data", team);
        MyTeamActivity screen = Agent.open(MyTeamActivity.class, extras);
        assertTrue(Agent.shows(screen, "Leader"));
        assertTrue(Agent.shows(screen, "Member A"));
        assertTrue(Agent.shows(screen, "Member B"));

        Agent.tap(screen, "Level 4");

        assertFalse(Agent.showsNow(screen, "Member A"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data).getVisibility());
    }
}
