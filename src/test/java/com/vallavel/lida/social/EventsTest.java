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
import com.vallavel.lida.ui.activity.InvitationRecordActivity;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** View an event, sign up for it, its invite records, my events. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * The event's Mine menu entry opens it; the sign-up form checks the phone, then sends the sign-up
     * for the event; the event's invite records list it, dated (unpaid: WeChat pay answers unpaid); Mine's
     * "my activities" lists it unpaid, and deleting it removes it on the server and from the list.
     */
    @Test
    public void signUpListAndDelete() {
        Activity main = Host.main();
        Activity event = Host.mineRow(main, "Spring 5K run");
        assertTrue(Host.texts(event).toString(), Host.texts(event).containsAll(List.of("Spring 5K run", "立即报名")));

        Host.tap(event.findViewById(R.id.tv_baoming));
        Activity form = Host.follow(event);
        ((EditText) form.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("440301199001011234");
        ((EditText) form.findViewById(R.id.et_num)).setText("2");
        Host.tap(form.findViewById(R.id.tv_baoming));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13900001111");
        Host.tap(form.findViewById(R.id.tv_baoming));
        List<JsonObject> kept = Servers.get().records("Apply/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("701", sent.get("aid").getAsString());
        assertEquals("13900001111", sent.get("phone").getAsString());
        assertTrue(ShadowToast.showedToast("报名成功"));

        Host.tap(((TitleBar) event.findViewById(R.id.title_bar)).getTvRight());
        Activity invites = Host.follow(event);
        assertTrue(String.valueOf(invites), invites instanceof InvitationRecordActivity);
        Host.lay(invites.getWindow().getDecorView());
        List<String> texts = Host.texts(invites);
        assertTrue(texts.toString(), texts.containsAll(List.of("Li Lei", "13900001111", "2")));
        // the sign-up shows when it was made
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));
        int all = Integer.parseInt(((TextView) invites.findViewById(R.id.tv_zong)).getText().toString());
        assertEquals(String.valueOf(all), ((TextView) invites.findViewById(R.id.tv_wei)).getText().toString());
        assertEquals("0", ((TextView) invites.findViewById(R.id.tv_yi)).getText().toString());

        int before = Servers.get().records("Apply/add").size();
        Host.tapText(main, "Mine");
        Activity mine = Host.fromMine(main, R.id.ll_my_activities);
        RecyclerView list = mine.findViewById(R.id.iRecyclerView);
        Host.lay(list.getRootView());
        int rows = list.getAdapter().getItemCount();
        assertTrue(Host.texts(mine).toString(), Host.texts(mine).containsAll(List.of("未支付", "删除活动"))
                && !Host.texts(mine).contains("Original price"));
        // the unpaid row shows its event's title
        assertTrue(Host.texts(mine).toString(), Host.texts(mine).contains("Spring 5K run"));

        Host.tapText(mine, "删除活动");
        assertEquals("删除成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, Servers.get().records("Apply/add").size());
        Host.lay(list.getRootView());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }
}
