package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.FactoryCustomersActivity;
import com.vallavel.lida.ui.mvp.model.EleOrderKehuData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Job 80: the factory order's customer is searched by name and picked, and goes back to the order. */
@RunWith(RobolectricTestRunner.class)
public class FactoryCustomersTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void aSearchedCustomerIsPickedForTheOrder() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        FactoryCustomersActivity customers = Agent.open(FactoryCustomersActivity.class, extras);
        assertTrue(Agent.shows(customers, "Zhang Wei"));
        assertTrue(Agent.shows(customers, "Li Na"));

        ((EditText) customers.findViewById(R.id.edittext)).setText("Li");
        customers.findViewById(R.id.tv).performClick();
        assertFalse(Agent.showsNow(customers, "Zhang Wei"));
        Agent.tap(customers, "Li Na");

        assertTrue(customers.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(customers);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        EleOrderKehuData picked = (EleOrderKehuData) shadow.getResultIntent().getSerializableExtra("item");
        assertEquals("41", picked.kehu_id);
    }

    @Test
    public void aSearchWithoutAMatchKeepsTheList() {
        Agent.logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        FactoryCustomersActivity customers = Agent.open(FactoryCustomersActivity.class, extras);
        assertTrue(Agent.shows(customers, "Zhang Wei"));

        ((EditText) customers.findViewById(R.id.edittext)).setText("Nobody");
        customers.findViewById(R.id.tv).performClick();

        assertEquals("No query", Agent.toast());
        assertTrue(Agent.showsNow(customers, "Zhang Wei"));
        assertTrue(Agent.showsNow(customers, "Li Na"));
    }
}
