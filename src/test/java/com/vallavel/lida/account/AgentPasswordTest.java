/*
 * Covers the two-step reset of an agent-system password. ProxyPasswordActivity sends the identity
 * fields; once the server accepts them, it starts ProxyPasswordNextStepActivity for a result. That
 * second screen sends the new password, finishes with it in its result, and the first screen then
 * finishes and passes the password on. Each request is checked through the server's records for
 * its path.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.utils.RequestUtils;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ProxyPasswordActivity;
import com.vallavel.lida.ui.activity.ProxyPasswordNextStepActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Resetting the agent-system password in two steps on the agent back end. */
@RunWith(RobolectricTestRunner.class)
public class AgentPasswordTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Before
    public void appHttpClient() {
        // okhttputils' shared client is the app's (HttpConfig) once RequestUtils has made it; the app
        // makes it on its first RequestUtils call, which these two screens do not do themselves
        RequestUtils.getClient();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void identityThenNewPasswordResetsItAndHandsItBack() {
        // daili_type is passed as an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProxyPasswordActivity.class).putExtra("daili_type", 1);
        Activity first = Host.launch(intent);
        type(first, R.id.tv_user_name, "agent007");
        type(first, R.id.tv_user_wx, "wx007");
        type(first, R.id.tv_user_phone, "13800138000");
        type(first, R.id.tv_user_card, "110101199001011234");
        first.findViewById(R.id.btn_nextstep).performClick();
        Host.settle();
        ShadowActivity.IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        // If no screen was started, the message shows the toast and what was sent, to explain why.
        assertTrue("toast: " + Session.toast() + ", sent: " + Servers.get().records("uc/resetpassword2"), next != null);
        assertEquals(ProxyPasswordNextStepActivity.class.getName(), next.intent.getComponent().getClassName());

        // Robolectric only records the start, so the second screen is launched here from the
        // recorded intent.
        Activity second = Host.launch(next.intent);
        type(second, R.id.tv_password, "Agent#2024");
        type(second, R.id.tv_password_to, "Agent#2024");
        second.findViewById(R.id.btn_submit).performClick();
        Host.settle();
        List<JsonObject> sent = Servers.get().records("uc/resetpassword3");
        // The last record is taken because the server is shared by the whole JVM, so earlier tests
        // may have posted to the same path.
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("agent007", last.get("UserName").getAsString());
        assertEquals("Agent#2024", last.get("NewPassWord").getAsString());
        assertTrue(second.isFinishing());

        // Feeds the second screen's result back to the first as RESULT_OK, which is what makes the
        // first screen finish.
        shadowOf(first).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        assertTrue(first.isFinishing());
        assertEquals("Agent#2024", shadowOf(first).getResultIntent().getStringExtra("NewPassWord"));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProxyPasswordNextStepActivity.class).putExtra("daili_type", 1);
        // Launched directly without the first step, since the mismatch is refused locally before
        // any request is sent.
        Activity second = Host.launch(intent);
        type(second, R.id.tv_password, "Agent#2024");
        type(second, R.id.tv_password_to, "Agent#2025");
        second.findViewById(R.id.btn_submit).performClick();
        Host.settle();
        assertEquals("两次输入密码不一致", Session.toast());
    }
}
