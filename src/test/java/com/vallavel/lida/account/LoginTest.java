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
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in with account and password, or with WeChat (not installed; installed, with a bound account). */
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
        // the account saved by that login is offered on the login screen's account switch
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.tap(login.findViewById(R.id.tv_change_account));
        android.view.View accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Host.lay(accounts);
        assertTrue(Host.textView(accounts, Guide.USER).isShown());
        ((MainActivity) main).switchTab(3);
        Host.settle();
        assertTrue(String.valueOf(Host.texts(main)), Host.texts(main).contains("Demo"));
    }

    @Test
    public void anAccountDeletedFromTheSwitchListStaysGoneWhenTheListOpensAgain() {
        // two saved accounts: the seeded one and Zhou Min's
        Session.logIn();
        Guide.logIn(Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), "13800138066", "team2024");
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.tap(login.findViewById(R.id.tv_change_account));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.tap(((android.view.View) Host.textView(popup.getContentView(), "13800138066").getParent()).findViewById(R.id.iv_close));
        popup.dismiss();
        Host.tap(login.findViewById(R.id.tv_change_account));
        List<android.widget.TextView> rows = new ArrayList<>();
        // the list opens again with the other account, without the deleted one
        Host.textView(popup.getContentView(), Guide.USER);
        Host.views(popup.getContentView(), android.widget.TextView.class, rows);
        List<String> listed = rows.stream().map(row -> row.getText().toString()).collect(java.util.stream.Collectors.toList());
        assertFalse(String.valueOf(listed), listed.contains("13800138066"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, Guide.USER, "wrong-password");
        assertEquals("用户名或密码错误", Session.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // the password field draws dots, not the typed password
        android.widget.TextView password = login.findViewById(R.id.ic_login_pwd);
        Host.lay(password.getRootView());
        assertFalse(String.valueOf(password.getLayout().getText()), password.getLayout().getText().toString().contains("wrong"));
        // the customer-service row opens the service chat page as a visitor
        Host.tapText(login, "Customer service");
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertTrue(String.valueOf(chat), chat != null && chat.getStringExtra("from").matches(".*kefu\\.html.*visitor_id=\\d+"));
        // the page it loads is the chat service's HTML page for that visitor
        String url = shadowOf((android.webkit.WebView) Host.launch(chat).findViewById(R.id.webview)).getLastLoadedUrl();
        String visitor = android.net.Uri.parse(url).getQueryParameter("visitor_id");
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            String words = page.body().string();
            assertTrue(url + words, visitor != null && page.header("Content-Type").startsWith("text/html") && words.contains("Visitor " + visitor));
        }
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
            // Demo binds WeChat on the profile (as ProfileTest does); then Zhou Min logs in with a password.
            // A new start of the app: no screen of an earlier test listens on the app's bus or stands as Mine.
            com.tellelia.utils.RxBus.instance = null;
            org.robolectric.util.ReflectionHelpers.setStaticField(com.vallavel.lida.ui.fragment.MineFragment.class, "instance", null);
            Activity main = Host.main();
            Host.tapText(main, "Mine");
            Host.tap(((MineUserBasicInfoView) Host.fromMine(main, R.id.img_avatar_new).findViewById(R.id.basic_info)).getInfoWx());
            Session.weChatAgrees("071wXy");
            sent.clear();
            Activity other = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            Guide.logIn(other, "13800138066", "team2024");
            assertTrue(shadowOf(other).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
            Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            Host.tapText(login, "Log in with WeChat");
            assertTrue(String.valueOf(sent), sent.size() == 1 && sent.get(0) instanceof SendAuth.Req);
            // WeChat hands back the bound code: Main opens with Demo, the bound account, logged in
            Session.weChatAgrees("071wXy");
            org.robolectric.util.ReflectionHelpers.setStaticField(com.vallavel.lida.ui.fragment.MineFragment.class, "instance", null);
            Activity next = Host.follow(login);
            assertTrue(String.valueOf(next), next instanceof MainActivity);
            Host.tapText(next, "Mine");
            assertTrue(String.valueOf(Host.texts(next)), Host.texts(next).contains("Demo"));
        } finally {
            AppManager.wxApi = null;
        }
    }
}
