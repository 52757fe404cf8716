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

import android.widget.TextView;
import com.google.gson.JsonObject;
import com.vallavel.lida.ui.activity.RegisterActivity;
import java.util.List;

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

    private static void pickFirst(Activity form, int row) {
        // ButterKnife ignores a click until the looper has run the one before
        Host.settle();
        form.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void theLoginScreensFormRegistersATeamMemberWithCodeLevelAndTeam() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.ic_login_registered).performClick();
        Activity form = Host.follow(login);
        assertTrue(String.valueOf(form), form instanceof RegisterActivity);
        ((TextView) form.findViewById(R.id.tv_user_phone)).setText("13966667777");
        form.findViewById(R.id.tv_send).performClick();
        Host.settle();
        assertEquals("发送短信成功", Session.toast());
        ((TextView) form.findViewById(R.id.tv_id_top_phone)).setText(Guide.USER);
        ((TextView) form.findViewById(R.id.tv_user_code)).setText(Servers.get().smsCode("13966667777"));
        ((TextView) form.findViewById(R.id.tv_user_pswed)).setText("secret88");
        ((TextView) form.findViewById(R.id.tv_id_card)).setText("110101199001011234");
        form.findViewById(R.id.ic_login_login).performClick();
        assertEquals("团队信息不完整", Session.toast());

        Host.settle();
        form.findViewById(R.id.cb_mei).performClick();
        ((TextView) form.findViewById(R.id.tv_authorization_number_mei)).setText("M1234");
        pickFirst(form, R.id.ll_level_mei);
        pickFirst(form, R.id.ll_team_mei);
        assertEquals("Level 3", ((TextView) form.findViewById(R.id.tv_acting_brand_mei)).getText().toString());
        assertEquals("Team East", ((TextView) form.findViewById(R.id.tv_team_mei)).getText().toString());
        Host.settle();
        form.findViewById(R.id.ic_login_login).performClick();
        Host.settle();
        assertEquals("注册成功", Session.toast());
        assertTrue(form.isFinishing());
        List<JsonObject> sent = Servers.get().records("User/Index/newRegister");
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("13966667777|3|M1234|11|" + Guide.USER, last.get("user_mobile").getAsString() + "|" + last.get("m_level").getAsString()
                + "|" + last.get("m_code").getAsString() + "|" + last.get("m_team_id").getAsString() + "|" + last.get("p_phone").getAsString());

        Activity again = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(again, "13966667777", "secret88");
        assertTrue(Host.follow(again) instanceof MainActivity);
    }
}
