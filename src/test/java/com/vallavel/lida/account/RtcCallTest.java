package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.tellelia.rtc.activity.AliRtcChatActivity;
import com.tellelia.ui.mvp.model.RTCAuthBean;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import com.vallavel.lida.ui.mvp.presenter.AccountPresenter2;
import com.vallavel.lida.ui.mvp.view.PaymentView;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The customer-service voice call, from the RTC login to the call screen and hang-up. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theRtcComponentOpensTheCallWhichJoinsAndHangsUp() {
        // the RTC login the web screen's customer-service handler asks for, through the app's own
        // request; the screen's own call of the component goes by a hidden name, so the test calls it
        RTCAuthBean[] auth = new RTCAuthBean[1];
        AccountPresenter2 presenter = new AccountPresenter2();
        presenter.attachView((PaymentView) Proxy.newProxyInstance(PaymentView.class.getClassLoader(), new Class<?>[]{PaymentView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showRtcAuth")) {
                        auth[0] = (RTCAuthBean) args[0];
                    }
                    return method.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : null;
                }));
        presenter.requestRtcAuth("u1", "r1");
        Host.settle();
        CC.obtainBuilder("cp_rtc").setActionName("rtc").setContext(RuntimeEnvironment.getApplication())
                .addParam("result", auth[0]).addParam("room", "r1").addParam("user", "u1")
                .addParam("kf_avatar", "").addParam("kf_name", "Service Amy").build().call();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AliRtcChatActivity.class.getName(), started.getComponent().getClassName());

        Activity call = Host.launch(started);
        assertTrue(String.valueOf(Host.texts(call)), Host.texts(call).contains("Service Amy"));
        assertTrue(String.valueOf(Host.texts(call)), Host.texts(call).contains("正在等待对方接受邀请..."));
        // no call time runs before the call is answered
        assertFalse(call.findViewById(R.id.timer).isShown());
        Host.tap(call.findViewById(R.id.iv_hangup));
        assertTrue(call.isFinishing());
    }
}
