/*
 * Both tests open Apply goods through Depot.hub. The first adds two cases of the third goods row,
 * writes a note, commits, follows the dialog to the records and checks the goods' name, the count
 * and the awaiting-audit state; it then revokes the application and checks that it reads Failed,
 * with no Revoke left, in place and when the records open again. The second commits with no count
 * and checks the toast and that User/Depot/apply gained no record.
 */
package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Manage -> Apply goods: the cases picked are applied for and listed in the records, awaiting the audit. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGoodsTest {

    @Test
    public void theCasesPickedAreListedAsAnApplicationAwaitingTheAudit() {
        Activity apply = Depot.hub("Apply goods");
        // getChildAt(2) is the third goods row; the records must then show "Vitamin tablets", so
        // the order of the rows decides which goods are applied for.
        LineAddGoodNewView vitamins = (LineAddGoodNewView) ((ViewGroup) apply.findViewById(R.id.cloud_goods)).getChildAt(2);
        // Each tap on img_add adds one case; two taps give the "2" boxes checked below.
        Host.tap(vitamins.getAddXiangNum().findViewById(R.id.img_add));
        Host.tap(vitamins.getAddXiangNum().findViewById(R.id.img_add));
        ((EditText) apply.findViewById(R.id.edit_content)).setText("Before the fair");
        Host.tap(apply.findViewById(R.id.rect_commit));

        Host.tapTextInDialog("查看补货记录");
        Activity records = Host.follow(apply);
        assertTrue(Host.texts(records).toString(), Depot.shows(records, "Vitamin tablets"));
        // The count reads as the number followed by the boxs string, here "2" and that string.
        assertTrue(Depot.shows(records, "2" + apply.getString(R.string.boxs)));
        assertTrue(Depot.shows(records, apply.getString(R.string.to_be_audited)));
        // revoked, the application is listed as failed with no second revoke, also when the records open again
        Host.tapText(records, "Revoke");
        Host.tapTextInDialog(apply.getString(R.string.confirm));
        // Host.frame lets the list redraw after the confirm before its texts are read.
        Host.frame(records);
        assertTrue(Depot.shows(records, "Failed"));
        assertFalse(Depot.shows(records, "Revoke"));
        // Opened anew from the apply screen, the records come from a new load, so Failed there
        // shows the revoke was kept.
        Host.tapText(apply, "Application records");
        Activity again = Host.follow(apply);
        assertTrue(Host.texts(again).toString(), Depot.shows(again, "Failed"));
    }

    @Test
    public void withoutACountNothingIsApplied() {
        Activity apply = Depot.hub("Apply goods");
        // The count is taken before the commit, so the check holds whatever earlier tests stored.
        int before = Servers.get().records("User/Depot/apply").size();
        Host.tap(apply.findViewById(R.id.rect_commit));

        assertEquals(apply.getString(R.string.deploy_commodity), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Servers.get().records("User/Depot/apply").size());
    }
}
