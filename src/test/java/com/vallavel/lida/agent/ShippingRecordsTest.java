package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The management home's "Ship records" lists the agent's shipping records from the agent
 * back end; the search finds the records of the receiver typed, and says so when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingRecordsTest {
    private static Activity search(Activity form, String receiver) {
        ((EditText) form.findViewById(R.id.edit_get_name)).setText(receiver);
        return Agent.tapTo(form, "Search");
    }

    @Test
    public void theSearchFindsTheReceiversRecords() {
        Activity records = Agent.manage("Ship records");
        assertTrue(Agent.shows(records, "OUT0001"));
        assertTrue(Agent.showsNow(records, "OUT0002"));
        Activity form = Agent.tapTo(records, "Search");

        Activity found = search(form, "Bob");
        assertTrue(Agent.shows(found, "OUT0002"));
        assertFalse(Agent.showsNow(found, "OUT0001"));

        search(form, "Nobody");
        assertEquals("暂无数据", Agent.toast());
    }
}
