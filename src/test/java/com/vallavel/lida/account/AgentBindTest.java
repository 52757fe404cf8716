package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MineAgentActivity;
import com.vallavel.lida.ui.activity.ProxyPasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 5: binding an agent account, as the login status dialog opens it (status 2). */
@RunWith(RobolectricTestRunner.class)
public class AgentBindTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity bindScreen() {
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineAgentActivity.class)
                .putExtra("type_status", "2").putExtra("need_user_name", "13800138000");
        return Host.launch(intent);
    }

    @Test
    public void emptyFieldsAndAWrongAgentPasswordShowTheirMessages() {
        Activity bind = bindScreen();
        bind.findViewById(R.id.login_login).performClick();
        assertEquals(bind.getString(R.string.agent_account_empty), Session.toast());

        Host.advance(2500);
        ((TextView) bind.findViewById(R.id.tv_user_name)).setText("13800138000");
        ((TextView) bind.findViewById(R.id.tv_user_psw)).setText("not-the-password");
        bind.findViewById(R.id.login_login).performClick();
        Host.settle();
        assertEquals("用户名或密码错误", Session.toast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void forgotPasswordOpensTheAgentPasswordReset() {
        Activity bind = bindScreen();
        bind.findViewById(R.id.tv_forget_password).performClick();
        ShadowActivity.IntentForResult next = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(ProxyPasswordActivity.class.getName(), next.intent.getComponent().getClassName());
    }
}
