package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ActivityDetailsActivity;
import com.tellelia.utils.BundleBuilder;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 46: view an event and sign up for it. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** The event page offers sign-up; the form checks the phone, then sends the sign-up for the event. */
    @Test
    public void signUpForAnEvent() {
        Social.logIn();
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
        List<JsonObject> kept = Servers.get().records("Apply/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("701", sent.get("aid").getAsString());
        assertEquals("13900001111", sent.get("phone").getAsString());
        assertTrue(ShadowToast.showedToast("报名成功"));
    }
}
