/*
 * Drives registration end to end: from a launched login screen the Register link opens the form,
 * the test has the server send an SMS code and reads it back, fills the form, and checks that a
 * submit without a team is refused. It then switches on one team, fills its authorization number,
 * picks the first level and team, and submits. Finally it logs in on a fresh login screen with the
 * new phone and password, which must reach the main screen.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login -> register: an SMS code, the team's level and team register an account that then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Used both as the form's phone and later as the login name, so the new account logs in by
     * this number.
     */
    private static final String PHONE = "13966667777";

    /**
     * The cast covers EditText fields too, since EditText extends TextView.
     */
    private static void type(Activity form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    /** Taps the row, then the picker's finish (its first entry). */
    private static void pickFirst(Activity form, int row) {
        Host.tap(form.findViewById(row));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    @Test
    public void aCodeLevelAndTeamRegisterAnAccountThatLogsIn() {
        // Started first so the login screen's requests and the later SMS code lookup have a server
        // to reach.
        Servers.get();
        // the login screen, as the guide's last page or Host.main opens it
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.tapText(login, "Register");
        Activity form = Host.follow(login);
        assertTrue(String.valueOf(form), form instanceof RegisterActivity);
        // the phone field's country code shows
        assertTrue(Host.texts(form).toString(), Host.texts(form).contains("+86"));
        type(form, R.id.tv_user_phone, PHONE);
        Host.tap(form.findViewById(R.id.tv_send));
        assertEquals("发送短信成功", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_id_top_phone, Guide.USER);
        // The code is read from the server only after tv_send asked it to text one, so this line
        // depends on the send step above.
        type(form, R.id.tv_user_code, Servers.get().smsCode(PHONE));
        type(form, R.id.tv_user_pswed, "secret88");
        type(form, R.id.tv_id_card, "110101199001011234");
        Host.tapText(form, "Register");
        // With both team switches still off, this submit is refused with the incomplete-team
        // toast.
        assertEquals("团队信息不完整", ShadowToast.getTextOfLatestToast());

        // a team's fields show only while its switch is on
        assertTrue(!form.findViewById(R.id.ll_xiaomei).isShown() && !form.findViewById(R.id.ll_xiaobao).isShown());
        Host.tap(form.findViewById(R.id.cb_mei));
        assertTrue(form.findViewById(R.id.ll_xiaomei).isShown() && !form.findViewById(R.id.ll_xiaobao).isShown());
        type(form, R.id.tv_authorization_number_mei, "M1234");
        pickFirst(form, R.id.ll_level_mei);
        pickFirst(form, R.id.ll_team_mei);
        Host.tapText(form, "Register");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        Activity again = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(again, PHONE, "secret88");
        assertTrue(Host.follow(again) instanceof MainActivity);
    }
}
