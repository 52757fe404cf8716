package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: subscribing to a paid column asks for confirmation; an unpaid answer leaves it and its lesson locked. */
@RunWith(RobolectricTestRunner.class)
public class ColumnSubscribeTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void anUnpaidSubscriptionLeavesTheColumnLocked() {
        Content.logIn();
        // The extras a column item puts: the column id.
        Activity column = Host.launch(Content.screen("TrainColumDetailsActivity", "column_id", "501"));
        assertTrue(Host.texts(column).contains("Selling column"));

        Content.click(column, R.id.rect_sub);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        Host.advance(300);
        assertEquals("未支付", Content.toast());
        assertEquals(View.VISIBLE, column.findViewById(R.id.rect_sub).getVisibility());
        assertEquals(column.getString(R.string.subscribe_colons) + "99" + column.getString(R.string.food_stamps_year),
                Content.text(column, R.id.rect_sub));
        // Its unread lesson stays closed: a tap asks to subscribe first.
        Content.click(column, R.id.frame);
        assertEquals(column.getString(R.string.please_go_ahead_and_read_it), Content.toast());
    }
}
