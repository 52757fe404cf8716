package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 75: Manage -> Move stock: the boxes typed move to the member picked, in three steps. */
@RunWith(RobolectricTestRunner.class)
public class MoveStockTest {

    @Test
    public void theBoxesTypedMoveToThePickedMember() {
        Activity done = Depot.move("Bob", 2, "3");

        assertTrue(Depot.shows(done, "移仓至  Bob  青汁3"));
        JsonObject move = Servers.get().records("User/Depot/edit_depot").get(0);
        assertEquals("4", move.get("to_customer_id").getAsString());
        assertEquals("402", move.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("3", move.getAsJsonArray("goods").get(0).getAsJsonObject().get("he_num").getAsString());
    }
}
