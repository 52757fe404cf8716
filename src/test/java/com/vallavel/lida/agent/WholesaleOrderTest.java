package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.LineLookActivity;
import com.vallavel.lida.ui.activity.LookDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The agent hub's transfer orders (调货单) list the agent's wholesale orders; the search
 * lists those of a consigner or order number, and an order opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class WholesaleOrderTest {
    @Test
    public void theSearchFiltersTheOrdersAndAnOrderOpensItsDetails() {
        Activity orders = Agent.hub("调货单");
        assertTrue(Agent.shows(orders, "Lida Tea(C1)"));
        assertTrue(Agent.showsNow(orders, "Lida Oil(C2)"));

        search(orders, R.id.edit_lineconsigner, "Leader");
        assertTrue(Agent.await(() -> !Agent.showsNow(orders, "Lida Oil(C2)")));
        assertTrue(Agent.showsNow(orders, "Lida Tea(C1)"));

        Activity details = Agent.tapTo(orders, "Lida Tea(C1)");
        assertEquals(LookDetailsActivity.class, details.getClass());
        assertTrue(Agent.shows(details, "W0001"));

        search(orders, R.id.edit_lineorder, "W9999");
        assertTrue(Agent.shows(orders, orders.getString(R.string.no_search)));
        // a later search that finds orders lists them without the no-result words
        search(orders, R.id.edit_lineconsigner, "Leader");
        assertTrue(Agent.shows(orders, "Lida Tea(C1)"));
        assertFalse(Agent.showsNow(orders, orders.getString(R.string.no_search)));
        // spaces alone are no search: the form asks for one item and stays
        Host.tap(orders.findViewById(R.id.image_look));
        Activity look = Agent.follow(orders);
        ((EditText) look.findViewById(R.id.edit_lineorder)).setText("   ");
        Host.tapText(look, "Search");
        assertEquals(look.getString(R.string.least_one_item), ShadowToast.getTextOfLatestToast());
        assertFalse(look.isFinishing());
    }

    /** The title's search icon, the words typed in the field, and the search button. */
    private static void search(Activity orders, int field, String words) {
        Host.tap(orders.findViewById(R.id.image_look));
        Activity look = Agent.follow(orders);
        assertEquals(LineLookActivity.class, look.getClass());
        ((EditText) look.findViewById(field)).setText(words);
        Host.tapText(look, "Search");
    }
}
