package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tellelia.AppManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: logging in with account and password, or with WeChat (not installed). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void seededAccountLandsOnMainAndMineShowsTheUser() {
        Activity main = Session.logIn();
        assertTrue(main instanceof MainActivity);
        ((MainActivity) main).switchTab(3);
        Host.settle();
        assertTrue(String.valueOf(Host.texts(main)), Host.texts(main).contains("Demo"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, "wrong-password");
        assertEquals("用户名或密码错误", Session.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSoAndStays() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.ic_login_wechatlogin).performClick();
        assertEquals(login.getString(R.string.version_low), Session.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withWeChatInstalledItsRowAsksWeChatForALogin() {
        // WeChat installed: the app's WeChat API finds it and takes the login request
        List<Object> sent = new ArrayList<>();
        AppManager.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        try {
            Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            Host.tapText(login, "Log in with WeChat");
            assertTrue(String.valueOf(sent), sent.size() == 1 && sent.get(0) instanceof SendAuth.Req);
        } finally {
            AppManager.wxApi = null;
        }
    }
}
