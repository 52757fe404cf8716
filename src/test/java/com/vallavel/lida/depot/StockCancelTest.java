package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock ledger lists the stock received and moved; from it the user moves a case to
 * an agent picked from the team list, and the ledger lists the move with the stock left; an undo
 * asked for a move still waits when its details reopen; from its requests to cancel a move, the
 * user agrees to a member's request after confirming it, and the request is no longer offered.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCancelTest {

    @Test
    public void aCaseMovesToThePickedAgentAndAMembersRequestToCancelAMoveIsAgreed() {
        Activity ledger = Depot.hub("Stock ledger");
        assertTrue(Host.texts(ledger).toString(), Depot.shows(ledger, "Mill order YO1001"));
        assertTrue(Depot.shows(ledger, "Moved to Alice"));
        // a received row's details: no undo note or button, as nothing waits to be undone
        Host.tapText(ledger, "Mill order YO1001");
        Activity details = Host.follow(ledger);
        assertTrue(Depot.shows(details, "+24"));
        assertFalse(details.findViewById(R.id.tv_che_hite).isShown());
        assertFalse(details.findViewById(R.id.rect_commit).isShown());
        Host.tap(((TitleBar) details.findViewById(R.id.title_bar)).getImgLeft());
        // a move's details offer its undo: blue words on a light fill within a blue line
        Host.tapText(ledger, "Moved to Alice");
        details = Host.follow(ledger);
        TextView undo = details.findViewById(R.id.rect_commit);
        assertEquals("Apply to undo the transfer", undo.getText().toString());
        int fill = ((GradientDrawable) undo.getBackground()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(fill), Color.red(fill) - Color.red(undo.getCurrentTextColor()) > 150);
        // applying to undo it with a reason: reopened, the details wait, offering only to withdraw it
        Host.tap(undo);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_search)).setText("Wrong member");
        Host.tapTextInDialog(details.getString(R.string.ensure));
        Host.tap(((TitleBar) details.findViewById(R.id.title_bar)).getImgLeft());
        Host.tapText(ledger, "Moved to Alice");
        details = Host.follow(ledger);
        assertEquals("Cancel Undo Apply for", ((TextView) details.findViewById(R.id.rect_commit)).getText().toString().trim());
        assertTrue(details.findViewById(R.id.tv_che_hite).isShown());
        Host.tap(((TitleBar) details.findViewById(R.id.title_bar)).getImgLeft());

        Host.tapText(ledger, ledger.getString(R.string.move_the_storehouse));
        Activity move = Host.follow(ledger);
        Activity agents = Host.follow(move);
        Host.tapText(agents, "Bob");
        Depot.back(move, agents);
        assertTrue(Host.texts(move).toString(), Depot.shows(move, "Bob(A0003)"));
        assertFalse(Host.texts(move).toString(), Host.texts(move).contains("Name"));
        assertTrue(Depot.shows(move, "规格：12 boxes a case"));
        // 3 cases and a box (37 boxes) of the 36 in stock: refused, the form stays open
        for (int i = 0; i < 3; i++) {
            Host.tap(move.findViewById(R.id.img_add));
        }
        Host.tap(move.findViewById(R.id.img_add_to));
        Host.tapText(move, "Move stock");
        Host.tapTextInDialog(move.getString(R.string.ensure));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        Host.tap(move.findViewById(R.id.img_less));
        Host.tap(move.findViewById(R.id.img_less));
        Host.tap(move.findViewById(R.id.img_less_to));
        Host.tapText(move, "Move stock");
        assertTrue(Depot.dialog(), Depot.dialog().contains("Bob"));
        Host.tapTextInDialog(move.getString(R.string.ensure));
        JsonObject moved = Servers.get().records("user/YunMove/move").get(0);
        assertEquals("4", moved.get("to_customer_id").getAsString());
        assertEquals(1, moved.getAsJsonArray("goods").get(0).getAsJsonObject().get("xiang_num").getAsInt());
        Depot.back(ledger, move);
        assertTrue(Host.texts(ledger).toString(), Depot.shows(ledger, "Moved to Bob"));
        assertFalse(Host.texts(ledger).toString(), Host.texts(ledger).contains("36"));
        assertEquals("24", ((TextView) ledger.findViewById(R.id.tv_zumer)).getText().toString());

        Host.tapText(ledger, ledger.getString(R.string.cancellation_requests));
        Activity requests = Host.follow(ledger);
        assertTrue(Depot.shows(requests, "Bob asks to cancel a move"));

        Host.tap(requests.findViewById(R.id.rect_agree));
        assertTrue(Depot.dialog().contains("Bob"));
        Host.tapTextInDialog(requests.getString(R.string.ensure));

        List<JsonObject> sent = Servers.get().records("User/YunMove/cancel_agree");
        assertEquals(1, sent.size());
        assertEquals("77", sent.get(0).get("log_id").getAsString());
        assertEquals("3", sent.get(0).get("status").getAsString());
        assertFalse(Host.texts(requests).toString(), Depot.shows(requests, "Bob asks to cancel a move"));
    }

    @Test
    public void aSecondMoveToTheSameAgentShowsItsOwnCountInTheLedger() {
        Activity ledger = Depot.hub("Stock ledger");
        moveToBob(ledger, R.id.img_add);
        assertTrue(Host.texts(ledger).toString(), Host.texts(ledger).contains("-12"));
        // a box more to the same agent: its row reads the box, not the case moved before
        moveToBob(ledger, R.id.img_add_to);
        List<String> texts = Host.texts(ledger);
        assertTrue(texts.toString(), texts.contains("-1"));
        assertTrue(texts.toString(), texts.contains("-12"));
    }

    /** From the ledger, Move stock to Bob, one tap on the counter, Move stock, OK; back in the ledger. */
    private static void moveToBob(Activity ledger, int counter) {
        Host.tapText(ledger, ledger.getString(R.string.move_the_storehouse));
        Activity move = Host.follow(ledger);
        Activity agents = Host.follow(move);
        Host.tapText(agents, "Bob");
        Depot.back(move, agents);
        Host.tap(move.findViewById(counter));
        Host.tapText(move, "Move stock");
        Host.tapTextInDialog(move.getString(R.string.ensure));
        Depot.back(ledger, move);
    }
}
