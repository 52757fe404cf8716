package com.vallavel.lida.depot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * After a move, its records list it among the sent ones, and the records' search (for a
 * consignee) finds the user's sent moves in any case (to Member A), not those received (from Member B).
 * Undone with a reason, the move is listed as being undone (撤销中) when the records open again.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveRecordsTest {

    @Test
    public void aMoveMadeIsListedAndTheSearchFindsSentMovesOnly() {
        Activity done = Depot.move("Bob", 0, "2");
        Host.tap(done.findViewById(R.id.ll_look));
        Activity records = Host.follow(done);
        assertTrue(Host.texts(records).toString(), Depot.shows(records, "发给：Bob"));
        assertFalse(Host.texts(records).toString(), Host.texts(records).contains("Button"));
        Host.tapText(records, "24h left to Undo");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_search)).setText("wrong member");
        Host.tapTextInDialog("OK");
        records.finish();
        Host.tap(done.findViewById(R.id.ll_look));
        Activity again = Host.follow(done);
        assertTrue(Host.texts(again).toString(), Depot.shows(again, "撤销中"));

        Host.tap(((TitleBar) again.findViewById(R.id.title_bar)).getImgRight());
        Activity search = Host.follow(again);
        // Cancel shows only once the box holds text
        assertFalse(search.findViewById(R.id.tv_cancle).isShown());
        Host.keyboardSearch(search.findViewById(R.id.edt_search), "member");
        assertTrue(search.findViewById(R.id.tv_cancle).isShown());
        Activity found = Host.follow(search);
        assertTrue(Host.texts(found).toString(), Depot.shows(found, "发给：Member A"));
        assertFalse(Depot.shows(found, "发给：Demo"));
        found.finish();
        Host.tap(search.findViewById(R.id.tv_cancle));
        Host.keyboardSearch(search.findViewById(R.id.edt_search), "member b");
        found = Host.follow(search);
        assertFalse(Host.texts(found).toString(), Depot.shows(found, "发给：Demo") || Depot.shows(found, "取消"));
    }
}
