package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ActivityDetailsActivity;
import com.vallavel.lida.ui.activity.InvitationRecordActivity;
import com.vallavel.lida.ui.activity.MyActivitiesActivity;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 46: view an event, sign up for it, its invite records, my events. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * The event page offers sign-up; the form checks the phone, then sends the sign-up for the event;
     * the event's invite records then list it (unpaid: WeChat pay answers unpaid).
     */
    @Test
    public void signUpForAnEvent() {
        Social.logIn();
        Activity event = signUp();
        List<JsonObject> kept = Servers.get().records("Apply/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("701", sent.get("aid").getAsString());
        assertEquals("13900001111", sent.get("phone").getAsString());
        assertTrue(ShadowToast.showedToast("报名成功"));

        ((TitleBar) event.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
        Activity invites = Host.follow(event);
        assertTrue(invites instanceof InvitationRecordActivity);
        Social.layOut(invites.findViewById(R.id.recycler_view));
        List<String> texts = Host.texts(invites);
        assertTrue(texts.toString(), texts.containsAll(List.of("Li Lei", "13900001111", "2")));
        int all = Integer.parseInt(((TextView) invites.findViewById(R.id.tv_zong)).getText().toString());
        assertEquals(String.valueOf(all), ((TextView) invites.findViewById(R.id.tv_wei)).getText().toString());
        assertEquals("0", ((TextView) invites.findViewById(R.id.tv_yi)).getText().toString());
    }

    /** My events lists the unpaid sign-up; deleting it removes it on the server and from the list. */
    @Test
    public void unpaidSignUpIsListedAndDeleted() {
        Social.logIn();
        signUp();
        int before = Servers.get().records("Apply/add").size();
        Activity mine = Social.open(MyActivitiesActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.iRecyclerView);
        Social.layOut(list);
        int rows = list.getAdapter().getItemCount();
        assertTrue(Host.texts(mine).toString(), Host.texts(mine).containsAll(List.of("未支付", "删除活动")));

        Social.tap(mine, R.id.tv_view_details);
        assertEquals("删除成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, Servers.get().records("Apply/add").size());
        Social.layOut(list);
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    /** Opens event 701 and signs up as Li Lei (the first try with a short phone number is refused). */
    private static Activity signUp() {
        Activity event = Social.open(ActivityDetailsActivity.class, new BundleBuilder().put("id", "701").getBundle());
        List<String> texts = Host.texts(event);
        assertTrue(texts.toString(), texts.contains("Spring 5K run") && texts.contains("立即报名"));

        Social.tap(event, R.id.tv_baoming);
        Activity form = Host.follow(event);
        ((EditText) form.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("440301199001011234");
        ((EditText) form.findViewById(R.id.et_num)).setText("2");
        Social.tap(form, R.id.tv_baoming);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13900001111");
        Social.tap(form, R.id.tv_baoming);
        return event;
    }
}
