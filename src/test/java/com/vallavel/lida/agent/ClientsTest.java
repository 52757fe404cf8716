package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.AddClientActivity;
import com.vallavel.lida.ui.activity.AreaSelectActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 69: add a client with a picked area; the form's own checks stop an incomplete client. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aClientWithAnAreaIsSaved() {
        Agent.logIn();
        Agent.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddClientActivity add = Agent.open(AddClientActivity.class);
        type(add, R.id.et_name, "Client Three");
        type(add, R.id.edit_phone, "13900000003");
        type(add, R.id.edit_address, "3 Demo Road");
        type(add, R.id.edit_code, "MYNC0003");

        add.findViewById(R.id.edit_province).performClick();
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity areas = Agent.follow(add);
        assertEquals(AreaSelectActivity.class, areas.getClass());
        Agent.tap(areas, "Guangdong");
        Agent.tap(areas, "Shenzhen");
        ShadowActivity picked = shadowOf(areas);
        assertTrue(areas.isFinishing());
        shadowOf(add).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertTrue(Agent.shows(add, "Guangdong  Shenzhen"));
        int before = Servers.get().records("User/Kehu").size();

        add.findViewById(R.id.text_submit).performClick();
        assertTrue(Agent.await(() -> Servers.get().records("User/Kehu").size() == before + 1));

        List<JsonObject> clients = Servers.get().records("User/Kehu");
        assertEquals(before + 1, clients.size());
        JsonObject saved = clients.get(clients.size() - 1);
        assertEquals("Client Three", saved.get("name").getAsString());
        assertEquals("200", saved.get("city_id").getAsString());
        assertTrue(Agent.await(() -> Agent.dialogShows("Continue to add")));
    }

    @Test
    public void anAgentCodeWithoutTheBrandIsRefused() {
        Agent.logIn();
        AddClientActivity add = Agent.open(AddClientActivity.class);
        add.findViewById(R.id.text_submit).performClick();
        assertEquals("Enter username", Agent.toast());

        type(add, R.id.et_name, "Client Four");
        type(add, R.id.edit_phone, "13900000004");
        type(add, R.id.edit_address, "4 Demo Road");
        type(add, R.id.edit_code, "X0004");
        add.findViewById(R.id.edit_province).performClick();
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("province_id", "19").putExtra("province_name", "Guangdong")
                        .putExtra("city_id", "201").putExtra("city_name", "Guangzhou"));
        int before = Servers.get().records("User/Kehu").size();

        add.findViewById(R.id.text_submit).performClick();
        Host.settle();

        assertEquals("Code hite", Agent.toast());
        assertEquals(before, Servers.get().records("User/Kehu").size());
    }
}
