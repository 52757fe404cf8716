package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.CloudApplyGoodsActivity;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 74: apply for goods into the cloud depot. */
@RunWith(RobolectricTestRunner.class)
public class ApplyGoodsTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void theBoxesAndRemarkTypedAreSentAsAnApplication() {
        Agent.logIn();
        CloudApplyGoodsActivity apply = Agent.open(CloudApplyGoodsActivity.class);
        assertTrue(Agent.shows(apply, "Protein powder"));
        LineAddGoodNewView first = Agent.first(apply, LineAddGoodNewView.class);
        first.getAddXiangNum().findViewById(R.id.img_add).performClick();
        ((EditText) apply.findViewById(R.id.edit_content)).setText("Before the fair");
        int before = Servers.get().records("User/Depot/apply").size();

        apply.findViewById(R.id.rect_commit).performClick();
        assertTrue(Agent.await(() -> Servers.get().records("User/Depot/apply").size() == before + 1));

        List<JsonObject> records = Servers.get().records("User/Depot/apply");
        assertEquals(before + 1, records.size());
        JsonObject sent = records.get(records.size() - 1);
        assertEquals("Before the fair", sent.get("apply_mark").getAsString());
        assertTrue(sent.get("goods").toString().contains("401"));
    }

    @Test
    public void withoutAQuantityNothingIsSent() {
        Agent.logIn();
        CloudApplyGoodsActivity apply = Agent.open(CloudApplyGoodsActivity.class);
        int before = Servers.get().records("User/Depot/apply").size();

        apply.findViewById(R.id.rect_commit).performClick();
        Host.settle();

        assertEquals("Deploy commodity", Agent.toast());
        assertEquals(before, Servers.get().records("User/Depot/apply").size());
    }
}
