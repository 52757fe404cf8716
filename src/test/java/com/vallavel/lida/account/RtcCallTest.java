package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.google.gson.Gson;
import com.tellelia.rtc.activity.AliRtcChatActivity;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 16: the customer-service voice call, from the RTC login to the call screen and hang-up. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theRtcComponentOpensTheCallWhichJoinsAndHangsUp() throws Exception {
        // the RTC login the web screen asks for (AccountPresenter2.requestRtcAuth), answered by the stand-in
        Request login = new Request.Builder().url(System.getProperty("lida.server") + "rtc/v1/login.php")
                .post(new FormBody.Builder().add("user", "u1").add("room", "r1").build()).build();
        RTCAuthBean auth;
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            auth = new Gson().fromJson(response.body().string(), RTCAuthBean.class);
        }
        CC.obtainBuilder("cp_rtc").setActionName("rtc").setContext(RuntimeEnvironment.getApplication())
                .addParam("result", auth).addParam("room", "r1").addParam("user", "u1")
                .addParam("kf_avatar", "").addParam("kf_name", "Service Amy").build().call();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AliRtcChatActivity.class.getName(), started.getComponent().getClassName());

        Activity call = Host.launch(started);
        assertTrue(String.valueOf(Host.texts(call)), Host.texts(call).contains("Service Amy"));
        assertTrue(String.valueOf(Host.texts(call)), Host.texts(call).contains("正在等待对方接受邀请..."));
        call.findViewById(R.id.iv_hangup).performClick();
        assertTrue(call.isFinishing());
    }
}
