package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.RegisteredNeedActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.widget.RegisteredNeedMemberView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: registering a member account with an SMS code and a country. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13911112222";

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity memberForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisteredNeedActivity.class).putExtra("type", "2");
        return Host.launch(intent);
    }

    @Test
    public void codeCountryAndPasswordRegisterAnAccountThatLogsIn() {
        Activity form = memberForm();
        RegisteredNeedMemberView member = form.findViewById(R.id.registered_member);
        member.getLayRegion().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_two).performClick();
        Host.settle();
        member.getTvUserPhone().setText(PHONE);
        member.getTvSend().performClick();
        Host.settle();
        Intent captcha = shadowOf(form).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), captcha.getComponent().getClassName());
        assertTrue(captcha.getStringExtra("from").contains("mobile=" + PHONE + "&country=2"));
        // the captcha page hands its ticket back through the bus
        RxBus.getInstance().post(new EventMessage(6, "ticket"));
        Host.settle();
        String code = Servers.get().smsCode(PHONE);
        member.getTvUserCode().setText(code);
        member.getTvUserPswed().setText("secret88");
        member.getTvUserPswedAgain().setText("secret88");
        form.findViewById(R.id.btn_register).performClick();
        Host.settle();

        Activity login = Host.follow(form);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        Guide.logIn(login, PHONE, "secret88");
        assertTrue(Host.follow(login) instanceof MainActivity);
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndDifferentPasswordsAreRefused() {
        Activity form = memberForm();
        RegisteredNeedMemberView member = form.findViewById(R.id.registered_member);
        member.getTvUserPhone().setText("13933334444");
        member.getTvUserCode().setText("000000");
        member.getTvUserPswed().setText("secret88");
        member.getTvUserPswedAgain().setText("secret99");
        form.findViewById(R.id.btn_register).performClick();
        Host.settle();
        assertEquals(form.getString(R.string.enter_password_atypism), Session.toast());

        Host.advance(2500);
        member.getTvUserPswedAgain().setText("secret88");
        form.findViewById(R.id.btn_register).performClick();
        Host.settle();
        assertEquals("验证码错误", Session.toast());
    }
}
