package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.RegisteredNeedActivity;
import com.vallavel.lida.ui.widget.ForgetPswView;

import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: resetting a forgotten password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private static final String PHONE = "13955556666";

    @BeforeClass
    public static void startServer() {
        Servers.get();
        Session.register(PHONE, "oldpass1");
    }

    @Test
    public void theSmsCodeSetsANewPasswordThatLogsIn() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.ic_login_forget).performClick();
        Activity form = Host.follow(login);
        assertTrue(form instanceof RegisteredNeedActivity);
        ForgetPswView forget = form.findViewById(R.id.forget_psw);
        forget.getTvForgetUserPhone().setText(PHONE);
        forget.getTvForgetSend().performClick();
        Host.settle();
        ((TextView) forget.findViewById(R.id.tv_forget_user_code)).setText(Servers.get().smsCode(PHONE));
        ((TextView) forget.findViewById(R.id.tv_forget_user_pswed)).setText("newpass22");
        form.findViewById(R.id.btn_register).performClick();
        Host.settle();
        assertEquals("修改成功", Session.toast());

        Activity again = Host.follow(form);
        assertTrue(String.valueOf(again), again instanceof LoginActivity);
        Guide.logIn(again, PHONE, "newpass22");
        assertTrue(Host.follow(again) instanceof MainActivity);
    }
}
