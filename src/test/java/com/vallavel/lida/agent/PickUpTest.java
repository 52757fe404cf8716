package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pick-up side: the agent hub's pick-up voucher (取货凭证) takes a new voucher, the
 * consignor from the team and typed product codes to the agent back end; a code's row deleted
 * takes it off there, and the pick-up is confirmed with the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {
    private static void enter(Activity pickUp, String code) {
        ((EditText) pickUp.findViewById(R.id.edit_input)).setText(code);
        Host.tap(pickUp.findViewById(R.id.tv_send));
    }

    @Test
    public void goodsArePickedUpWithTheVoucherForTheConsignor() {
        Agent.grant(Manifest.permission.CAMERA);
        Activity pickUp = Agent.hub("取货凭证");
        Host.tapText(pickUp, "Automatic pick-up voucher");
        String voucher = ((TextView) pickUp.findViewById(R.id.tv_num)).getText().toString();
        assertTrue(voucher, voucher.startsWith("PV"));

        Agent.pickTeamMember(pickUp, "Alice");
        JsonObject consignee = Servers.get().records("uc/scandataadd").get(0);
        assertEquals("3", consignee.get("ToCustomer_ID").getAsString());
        assertEquals(voucher, consignee.get("newCode").getAsString());

        Host.tapText(pickUp, pickUp.getString(R.string.manually_enter));
        enter(pickUp, "ABC123");
        enter(pickUp, "ABC124");
        assertEquals(2, Servers.get().records("uc/scandatadetailadd").size());
        Host.tap(row(pickUp, "ABC124").findViewById(R.id.img_delete));
        Host.advance(600);

        List<JsonObject> details = Servers.get().records("uc/scandatadetailadd");
        assertEquals(1, details.size());
        assertEquals("ABC123", details.get(0).get("ToCustomer_ID").getAsString());
        Host.tap(pickUp.findViewById(R.id.rect_commit));
        assertEquals(voucher, Servers.get().records("uc/pdasalesconfirm").get(0).get("Code").getAsString());
        assertTrue(pickUp.isFinishing());
    }

    /**
     * The back end's own pick-up voucher screen (ui.administration): a code the back end refuses
     * beside a good one, Commit still confirms the voucher with the good one.
     */
    @Test
    public void aRefusedCodeDoesNotStopThePickUpOfTheGoodOne() {
        Agent.grant(Manifest.permission.CAMERA);
        Agent.mine();
        Activity pickUp = Agent.open(com.vallavel.lida.ui.administration.DaiLiGetGoodsSecurityActivity.class);
        Host.tapText(pickUp, "Automatic pick-up voucher");
        String voucher = ((TextView) pickUp.findViewById(R.id.tv_num)).getText().toString();
        Agent.pickTeamMember(pickUp, "Alice");

        Host.tapText(pickUp, pickUp.getString(R.string.manually_enter));
        enter(pickUp, "BAD999");
        enter(pickUp, "ABC123");
        Host.tap(pickUp.findViewById(R.id.rect_commit));
        List<JsonObject> confirmed = Servers.get().records("uc/pdasalesconfirm");
        assertEquals(voucher, confirmed.get(confirmed.size() - 1).get("Code").getAsString());
    }

    /** The code row that shows this code. */
    private static View row(Activity pickUp, String code) {
        ViewGroup rows = pickUp.findViewById(R.id.lay_add);
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText text = rows.getChildAt(i).findViewById(R.id.edit_content);
            if (text != null && code.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + code);
    }
}
