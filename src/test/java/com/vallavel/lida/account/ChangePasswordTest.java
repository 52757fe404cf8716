/*
 * Tests changing the login password from Settings. changeForm logs an account in and opens the
 * change form, and submit fills the old and new fields and taps confirm. One test checks that a
 * change succeeds and the new password then logs in. The other checks that three bad inputs are
 * each refused. Each test uses its own account, registered once with the same password, so the
 * successful change cannot alter the old password the other test relies on, whatever order JUnit
 * runs them in.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ChangePwdActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the login password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Its password is changed to second22 by theNewPasswordReplacesTheOld.
     */
    private static final String CHANGER = "13977778888";
    /**
     * Its password stays first111, since every submit on it is refused.
     */
    private static final String REFUSED = "13977779999";

    @BeforeClass
    public static void startServer() {
        Servers.get();
        Session.register(CHANGER, "first111");
        Session.register(REFUSED, "first111");
    }

    /** Logs the account in, then opens Settings -> change password. */
    private static Activity changeForm(String phone) {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, phone, "first111");
        Activity settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        Host.tapText(settings, "Change password");
        Activity form = Host.follow(settings);
        // The form itself is the assertion message, so a failure names the screen that opened
        // instead.
        assertTrue(String.valueOf(form), form instanceof ChangePwdActivity);
        return form;
    }

    private static void submit(Activity form, String old, String fresh) {
        ((EditText) form.findViewById(R.id.edit_old)).setText(old);
        ((EditText) form.findViewById(R.id.edit_new)).setText(fresh);
        form.findViewById(R.id.tv_sure).performClick();
        Host.settle();
    }

    @Test
    public void theNewPasswordReplacesTheOld() {
        Activity form = changeForm(CHANGER);
        submit(form, "first111", "second22");
        assertEquals("修改成功", Session.toast());
        assertTrue(form.isFinishing());

        // Reaching MainActivity with second22 shows the stored password really changed, not just
        // that a toast appeared.
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, CHANGER, "second22");
        assertTrue(Host.follow(login) instanceof MainActivity);
    }

    @Test
    public void aWrongOldPasswordOrASameOrShortNewOneIsRefused() {
        Activity form = changeForm(REFUSED);
        // A refused submit leaves the form open, so the same form takes each bad input in turn.
        // The first two inputs fail checks on the new password; the last passes them and is
        // refused only because the old password is wrong.
        submit(form, "first111", "first111");
        assertEquals("新密码和旧密码不能相同", Session.toast());
        submit(form, "first111", "abc");
        assertEquals("密码长度必须为6-12之间", Session.toast());
        submit(form, "nottheold", "second22");
        assertEquals("原密码错误", Session.toast());
        assertFalse(form.isFinishing());
    }
}
