package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.CloudCommitSendGoodsActivity;
import com.vallavel.lida.ui.activity.ShiftRecordActivity;
import com.vallavel.lida.ui.mvp.model.MyteamEntity;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.tellelia.utils.db.DbHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Manage -> Move stock: the boxes typed move to the member picked, in three steps. */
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

    /** A count with more digits than a number holds is more than the depot has: it is cut to the stock, and that moves. */
    @Test
    public void aCountTooLongForANumberMovesTheStockHeld() {
        Depot.move("Bob", 2, "99999999999");

        java.util.List<JsonObject> moves = Servers.get().records("User/Depot/edit_depot");
        JsonObject goods = moves.get(moves.size() - 1).getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("402", goods.get("goods_id").getAsString());
        assertEquals("16", goods.get("he_num").getAsString());
    }

    /** Each step's title bar reads what its right text opens: the transfer records. */
    @Test
    public void bothStepsOpenTheTransferRecords() {
        Activity first = Depot.hub("Move stock");
        // the last member heads their own letter
        assertTrue(Host.texts(first).toString(), Host.texts(first).containsAll(java.util.List.of("A", "B")));
        Host.tapText(first, first.getString(R.string.transfer_record));
        assertEquals(ShiftRecordActivity.class, Host.follow(first).getClass());
        Host.tapText(first, "Bob");
        Activity second = Host.follow(first);
        Host.tapText(second, second.getString(R.string.transfer_record));
        assertEquals(ShiftRecordActivity.class, Host.follow(second).getClass());
        // opened again, the members kept from the first visit show no letter their rows never had
        Host.tapText(Depot.manage, "Move stock");
        assertFalse(Host.texts(Host.follow(Depot.manage)).contains("true"));
    }

    /** A member whose name starts with a small letter stands in the alphabet by that letter. */
    @Test
    public void aNameWithASmallFirstLetterSortsByItsLetter() {
        List<JsonObject> team = Servers.get().records("Antifake/Customer/getMyteam");
        String first = team.get(0).get("Name").getAsString();
        String second = team.get(1).get("Name").getAsString();
        team.get(0).addProperty("Name", "Carol");
        team.get(1).addProperty("Name", "bob");
        try {
            // a first visit: no members kept from an earlier one
            DbHelper.delete(DbHelper.findAll(MyteamEntity.class));
            List<String> texts = Host.texts(Depot.hub("Move stock"));
            assertTrue(texts.toString(), texts.contains("bob") && texts.indexOf("bob") < texts.indexOf("Carol"));
        } finally {
            team.get(0).addProperty("Name", first);
            team.get(1).addProperty("Name", second);
            DbHelper.delete(DbHelper.findAll(MyteamEntity.class));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pickGoodsSendsTheLastRowsBoxesToThePickedMember() {
        Activity pick = Depot.hub("Pick goods");
        // no member shows until one is picked
        assertFalse(pick.findViewById(R.id.team_info).isShown());
        Host.tapText(pick, "Choose recipient");
        Activity members = Host.follow(pick);
        Host.tapText(members, "Alice");
        Depot.back(pick, members);
        assertTrue(pick.findViewById(R.id.team_info).isShown());
        // the last goods row scrolls into reach
        Host.tap(((LineAddGoodNewView) ((ViewGroup) pick.findViewById(R.id.cloud_goods)).getChildAt(2)).getAddHeNum().findViewById(R.id.img_add));
        Host.tap(pick.findViewById(R.id.rect_next));
        Activity confirm = Host.follow(pick);
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), confirm != null);
        assertEquals(CloudCommitSendGoodsActivity.class, confirm.getClass());
        assertEquals("3", confirm.getIntent().getStringExtra("kehu_id"));
    }

    /** A count typed with more digits than an int holds is set back to what the row has, as any count above it. */
    @Test
    public void pickGoodsSetsATooLongCountBackToTheStock() {
        Activity pick = Depot.hub("Pick goods");
        LineAddGoodNewView tea = (LineAddGoodNewView) ((ViewGroup) pick.findViewById(R.id.cloud_goods)).getChildAt(0);
        tea.getAddXiangNum().getEditNum().setText("123456789012");
        tea.getAddHeNum().getEditNum().setText("123456789012");
        assertEquals("2", tea.getAddXiangNum().getEditNum().getText().toString());
        assertEquals("30", tea.getAddHeNum().getEditNum().getText().toString());
    }
}
