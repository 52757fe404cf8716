package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.MoveStorehouseFirstStepActivity;
import com.vallavel.lida.ui.activity.MoveStorehouseSecondStepActivity;
import com.vallavel.lida.ui.activity.MoveStorehouseThirdStepActivityActivity;
import com.vallavel.lida.ui.activity.MoveSuccessActivity;
import com.vallavel.lida.ui.activity.PictureLockActivity;
import com.vallavel.lida.ui.widget.MoveStorehouseGoods;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 75: move stock to a team member in three steps: pick the member (the search narrows the
 * list), the boxes, then confirm behind the gesture lock the user set in the lock settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveStockTest {
    private static final int[] GESTURE = {0, 1, 2, 5, 8};

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void pickedBoxesMoveToThePickedMemberAfterTheGestureLock() {
        Agent.logIn();
        Activity setLock = Agent.launch(new Intent(RuntimeEnvironment.getApplication(), PictureLockActivity.class).putExtra("type", "1"));
        Host.drawPattern(setLock, GESTURE);
        Host.drawPattern(setLock, GESTURE);
        assertTrue(setLock.isFinishing());

        MoveStorehouseFirstStepActivity first = Agent.open(MoveStorehouseFirstStepActivity.class);
        assertTrue(Agent.shows(first, "Alice"));
        assertTrue(Agent.shows(first, "Bob"));
        ((EditText) first.findViewById(R.id.edt_search)).setText("138003");
        assertFalse(Agent.showsNow(first, "Alice"));
        Agent.tap(first, "Bob");
        Activity second = Agent.follow(first);
        assertEquals(MoveStorehouseSecondStepActivity.class, second.getClass());
        assertEquals("4", second.getIntent().getExtras().getString("id"));

        assertTrue(Agent.shows(second, "Vitamin tablets"));
        ViewGroup rows = second.findViewById(R.id.lay_goods);
        MoveStorehouseGoods vitamins = (MoveStorehouseGoods) rows.getChildAt(1);
        vitamins.getEditHe().setText("3");
        second.findViewById(R.id.rb_next).performClick();
        Activity third = Agent.follow(second);
        assertEquals(MoveStorehouseThirdStepActivityActivity.class, third.getClass());
        assertTrue(Agent.shows(third, "Bob"));

        third.findViewById(R.id.rb_ensure).performClick();
        Host.settle();
        Activity lock = Agent.follow(third);
        assertEquals(PictureLockActivity.class, lock.getClass());
        assertTrue(Servers.get().records("User/Depot/edit_depot").isEmpty());
        Host.drawPattern(lock, GESTURE);

        assertTrue(Agent.await(() -> !Servers.get().records("User/Depot/edit_depot").isEmpty()));
        List<JsonObject> moves = Servers.get().records("User/Depot/edit_depot");
        JsonObject move = moves.get(0);
        assertEquals("4", move.get("to_customer_id").getAsString());
        assertEquals("Bob", move.get("to_user_name").getAsString());
        assertTrue(move.get("goods").toString(), move.get("goods").toString().contains("402"));
        Activity done = Agent.follow(third);
        assertEquals(MoveSuccessActivity.class, done.getClass());
        assertTrue(Agent.shows(done, "移仓至  Bob"));
    }

}
