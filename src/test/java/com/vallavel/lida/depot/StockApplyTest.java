package com.vallavel.lida.depot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tellelia.utils.CameraUtil;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.ui.stockfactory.activity.StockApplicationActivity;
import com.vallavel.lida.ui.stockfactory.activity.StockUpRecordActivity;
import com.tellelia.widget.TitleBar;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 84: a replenishment request of the stock factory needs goods and a remittance voucher; the
 * records list it as to be audited beside the requests already passed or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StockApplyTest {
    @BeforeClass
    public static void server() {
        Servers.get();
    }

    /** The camera hands back a photo, as it does after CameraUtil.takePhoto. */
    private static void photo(Activity screen) throws Exception {
        File file = File.createTempFile("voucher", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        CameraUtil.photoFile = file;
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult",
                ClassParameter.from(int.class, 100), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, null));
    }

    @Test
    public void goodsAndAVoucherAreSentAsARequest() throws Exception {
        Agent.logIn();
        StockApplicationActivity apply = Agent.open(StockApplicationActivity.class);
        assertTrue(Agent.shows(apply, "Factory protein"));
        apply.findViewById(R.id.img_add).performClick();
        photo(apply);
        ((EditText) apply.findViewById(R.id.edit_info)).setText("Two boxes paid");
        int before = Servers.get().records("User/Yun/apply").size();

        apply.findViewById(R.id.rect_commit_view).performClick();

        assertTrue(Agent.await(() -> Servers.get().records("User/Yun/apply").size() == before + 1));
        List<JsonObject> sent = Servers.get().records("User/Yun/apply");
        JsonObject request = sent.get(sent.size() - 1);
        assertEquals("Two boxes paid", request.get("apply_mark").getAsString());
        assertTrue(request.get("goods").toString().contains("601"));
        assertFalse(request.get("pic").getAsString().isEmpty());
        assertTrue(Agent.await(apply::isFinishing));

        StockApplicationActivity again = Agent.open(StockApplicationActivity.class);
        Depot.forgetStarted(again);
        ((TitleBar) again.findViewById(R.id.title_bar)).getTvRight().performClick();
        Activity records = Agent.follow(again);
        assertEquals(StockUpRecordActivity.class, records.getClass());
        assertTrue(Agent.shows(records, records.getString(R.string.to_be_audited)));
        assertTrue(Agent.showsNow(records, "申请Factory protein x24"));
        assertTrue(Agent.showsNow(records, records.getString(R.string.have_been_through)));
        assertTrue(Agent.showsNow(records, records.getString(R.string.have_refused)));
    }

    @Test
    public void noGoodsOrNoVoucherSendsNothing() throws Exception {
        Agent.logIn();
        StockApplicationActivity apply = Agent.open(StockApplicationActivity.class);
        int before = Servers.get().records("User/Yun/apply").size();

        apply.findViewById(R.id.rect_commit_view).performClick();
        assertEquals("请选择商品", Agent.toast());

        apply.findViewById(R.id.img_add).performClick();
        apply.findViewById(R.id.rect_commit_view).performClick();
        assertEquals("Please uploadRemittance voucher", Agent.toast());
        assertEquals(before, Servers.get().records("User/Yun/apply").size());
    }
}
