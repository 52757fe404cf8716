package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ChooseCountryActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.RegisteredNeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login -> forgot password: only the reset form shows; the SMS code sets a new password that logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void theSmsCodeSetsANewPasswordThatLogsIn() throws InterruptedException {
        Servers.get();
        // the login screen, as the guide's last page or Host.main opens it
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.tapText(login, login.getString(R.string.forget_password));
        Activity form = Host.follow(login);
        assertTrue(String.valueOf(form), form instanceof RegisteredNeedActivity);
        assertEquals(View.VISIBLE, form.findViewById(R.id.forget_psw).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.registered_member).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.registered_daili).getVisibility());
        // the region row reads the country the form starts from, and its code
        assertTrue(Host.texts(form).toString(), Host.texts(form).containsAll(java.util.List.of(form.getString(R.string.name_countries_china), "+86")));
        // the region row holds its flag and arrow, and a tap on it opens the country list
        Host.tap(form.findViewById(R.id.lay_region));
        assertEquals(ChooseCountryActivity.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((TextView) form.findViewById(R.id.tv_forget_user_phone)).setText(Guide.USER);
        Host.tap(form.findViewById(R.id.tv_forget_send));
        ((TextView) form.findViewById(R.id.tv_forget_user_code)).setText(Servers.get().smsCode(Guide.USER));
        ((TextView) form.findViewById(R.id.tv_forget_user_pswed)).setText("new1");
        Host.tap(form.findViewById(R.id.btn_register));
        assertEquals(form.getString(R.string.length_size_less), ShadowToast.getTextOfLatestToast());

        Thread.sleep(2100); // the form takes another tap after two seconds
        ((TextView) form.findViewById(R.id.tv_forget_user_pswed)).setText("newpass22");
        Host.tap(form.findViewById(R.id.btn_register));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity again = Host.follow(form);
        assertTrue(String.valueOf(again), again instanceof LoginActivity);
        Guide.logIn(again, Guide.USER, "newpass22");
        assertTrue(Host.follow(again) instanceof MainActivity);
    }
}
