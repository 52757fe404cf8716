package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.activity.CloudCommitSendGoodsActivity;
import com.vallavel.lida.ui.activity.CloudShipmentsActivity;
import com.vallavel.lida.ui.activity.PlantActivity;
import com.vallavel.lida.ui.widget.LineAddGoodNewView;
import com.vallavel.lida.ui.widget.PlantAddGoodNewView;
import com.tellelia.utils.SpUtils;
import com.tellelia.widget.common.LineView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 77: ship goods of the cloud depot to a client. The agent picks boxes, a client from the
 * name search, a courier and a brand code; the confirmation shows the fee and submits the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipToCustomerTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    /** Logs in as an agent (the Mine tab stores is_daili and daili_type) and fills the form but the code. */
    private static CloudShipmentsActivity form() {
        Agent.logIn();
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        CloudShipmentsActivity form = Agent.open(CloudShipmentsActivity.class);
        assertTrue(Agent.shows(form, "Protein powder"));
        LineAddGoodNewView row = (LineAddGoodNewView) ((ViewGroup) form.findViewById(R.id.cloud_goods)).getChildAt(0);
        row.getAddHeNum().getEditNum().setText("2");

        ((LineView) form.findViewById(R.id.l_name)).getTvValue().setText("Client");
        assertTrue(Agent.shows(form, "Client One · 13900000001"));
        Agent.tap(form, "Client One · 13900000001");
        Agent.await(() -> "13900000001".equals(((LineView) form.findViewById(R.id.l_phone_number)).getTvValue().getText().toString()));

        form.findViewById(R.id.l_courier).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        return form;
    }

    @Test
    public void aShipmentToAClientIsStoredWithItsGoodsCourierAndCode() {
        CloudShipmentsActivity form = form();
        ((LineView) form.findViewById(R.id.l_code)).getTvValue().setText("MYNC0001");
        form.findViewById(R.id.btn_submmit).performClick();

        Activity confirm = Agent.follow(form);
        assertEquals(CloudCommitSendGoodsActivity.class, confirm.getClass());
        assertTrue(Agent.shows(confirm, "18.00"));
        int before = Servers.get().records("User/Depot/order2").size();
        confirm.findViewById(R.id.rect_commit).performClick();

        assertTrue(Agent.await(() -> Servers.get().records("User/Depot/order2").size() == before + 1));
        List<JsonObject> orders = Servers.get().records("User/Depot/order2");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("501", order.get("kehu_id").getAsString());
        assertEquals("1 Demo Road", order.get("address").getAsString());
        assertEquals("1", order.get("ship_id").getAsString());
        assertEquals("MYNC0001", order.get("agent_code").getAsString());
        assertTrue(order.get("goods").toString().contains("401"));
        assertTrue(Agent.dialogShows(confirm.getString(R.string.submitted_successfully)));
    }

    @Test
    public void aCodeWithoutTheBrandIsRefusedAndNothingIsSent() {
        CloudShipmentsActivity form = form();
        ((LineView) form.findViewById(R.id.l_code)).getTvValue().setText("AB0001");
        Depot.forgetStarted(form);
        form.findViewById(R.id.btn_submmit).performClick();
        assertEquals(form.getString(R.string.code_hite), Agent.toast());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
    }

    /** The factory route (PlantActivity) takes only the main-line goods; boxes of others are refused. */
    @Test
    public void theFactoryRouteRefusesGoodsOutsideTheMainLine() {
        Agent.logIn();
        SpUtils.put("is_daili", 1);
        SpUtils.put("daili_type", "1");
        PlantActivity plant = Agent.open(PlantActivity.class);
        assertTrue(Agent.shows(plant, "Protein powder"));
        Depot.forgetStarted(plant);
        PlantAddGoodNewView row = (PlantAddGoodNewView) ((ViewGroup) plant.findViewById(R.id.cloud_goods)).getChildAt(0);
        row.getEditNumTo().setText("2");
        plant.findViewById(R.id.next_step).performClick();
        assertEquals("请选择主线商品", Agent.toast());
        assertNull(Shadows.shadowOf(plant).getNextStartedActivity());
    }
}
