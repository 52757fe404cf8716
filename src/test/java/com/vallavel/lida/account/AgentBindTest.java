/*
 * Drives MineAgentActivity, the agent-bind form, against the shared server from Servers. Some
 * tests launch it directly with the extras the login status dialog passes. One reaches it through
 * Main, then Manage, logged in as a member who is not an agent, and taps the bind dialog's button.
 * The tests check the form's validation toasts, the brand-type dialog, the fields the server
 * records for each bind request, and that Manage stops offering the bind after a successful bind.
 * Dialogs are found through ShadowDialog's list of shown dialogs.
 */
package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.ManageToActivity;
import com.vallavel.lida.ui.activity.MineAgentActivity;
import com.vallavel.lida.ui.activity.ProxyPasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Binding an agent account, as ManageTo's bind dialog (a member who is not an agent) and the login status dialog (status 2) open it. */
@RunWith(RobolectricTestRunner.class)
public class AgentBindTest {

    @BeforeClass
    public static void startServer() {
        // Starting the server before any test sets lida.server before the app reads its base URL.
        Servers.get();
    }

    private static Activity bindScreen() {
        // Session.logIn stands in for the login that precedes the status dialog. type_status "2"
        // is the status that dialog opens the form with.
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineAgentActivity.class)
                .putExtra("type_status", "2").putExtra("need_user_name", "13800138000");
        return Host.launch(intent);
    }

    /** Main -> Manage, as the member 13800138066. */
    private static Activity manage() {
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // This member is logged in through the real login screen, so Main sees a logged-in user.
        Guide.logIn(login, "13800138066", "team2024");
        Activity main = Host.follow(login);
        Host.tapText(main, "Manage");
        Activity manage = Host.follow(main);
        // The message names the activity actually started, so a wrong route shows in the failure.
        assertTrue(String.valueOf(manage), manage instanceof ManageToActivity);
        return manage;
    }

    /** Main -> Manage, as a member who is not an agent: the bind dialog's button opens the form. */
    private static Activity bindFromManage() {
        Activity manage = manage();
        // the registration-days card may show too: closed first, then the bind dialog's button
        android.app.Dialog shown = null;
        // Any registration-days card is closed by its sign_close button. The last dialog still
        // showing after that is taken as the bind dialog. This needs at least one dialog still
        // showing, or shown stays null.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.sign_close) != null) {
                Host.tap(d.findViewById(R.id.sign_close));
            }
            shown = d.isShowing() ? d : shown;
        }
        Host.textView(shown.getWindow().getDecorView(), "please bind your Ant Farm agent account first");
        // the bind dialog shows its text and its two buttons only: no input box, no single button, no link
        assertFalse(shown.findViewById(R.id.ll_style_one).isShown() || shown.findViewById(R.id.ll_button_two).isShown()
                || shown.findViewById(R.id.ll_style_two).isShown() || shown.findViewById(R.id.lay_hite).isShown());
        // The bind dialog's confirm button is found by its bundling text, not by an id.
        Host.tap(Host.textView(shown.getWindow().getDecorView(), manage.getString(R.string.bundling)));
        Activity bind = Host.follow(manage);
        assertTrue(String.valueOf(bind), bind instanceof MineAgentActivity);
        return bind;
    }

    @Test
    public void emptyFieldsAndAWrongAgentPasswordShowTheirMessagesThenTheBindMakesTheMemberAnAgent() {
        Activity bind = bindFromManage();
        // Tapping bind with both fields empty is refused locally with the empty-account toast.
        bind.findViewById(R.id.login_login).performClick();
        assertEquals(bind.getString(R.string.agent_account_empty), Session.toast());

        Host.advance(2500);
        ((TextView) bind.findViewById(R.id.tv_user_name)).setText("13800138000");
        ((TextView) bind.findViewById(R.id.tv_user_psw)).setText("not-the-password");
        bind.findViewById(R.id.login_login).performClick();
        Host.settle();
        // The server rejects the wrong password, its message comes back as a toast, and the form
        // stays open.
        assertEquals("用户名或密码错误", Session.toast());
        assertFalse(bind.isFinishing());

        // the agent account (an app account too) of the brand the type names binds: Manage stops asking
        ((TextView) bind.findViewById(R.id.tv_user_psw)).setText("lida123456");
        // Opens the brand-type dialog and picks lay_two. That brand is the one the seeded agent
        // account holds, and it is later recorded as daili_type "3".
        bind.findViewById(R.id.lay_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_two).performClick();
        // Waits out the wall-clock double-tap guard before tapping again (see the note in the
        // second test).
        sleep(2100);
        bind.findViewById(R.id.login_login).performClick();
        Host.settle();
        assertEquals("操作成功", Session.toast());
        assertTrue(bind.isFinishing());
        // This bind path posts to mobile_daili_reg, not to new_daili_bind as bindScreen's path
        // does.
        JsonObject stored = Servers.get().records("User/Index/mobile_daili_reg").get(0);
        assertEquals("13800138000", stored.get("user_name").getAsString());
        assertEquals("3", stored.get("daili_type").getAsString());
        // Clears the recorded dialogs so that the loop below sees only those from the second
        // Manage visit.
        ShadowDialog.reset();
        manage();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            java.util.List<TextView> shown = new java.util.ArrayList<>();
            Host.views(d.getWindow().getDecorView(), TextView.class, shown);
            // Fails only if a dialog still showing has a view with the bundling text, that is, if
            // the bind is still offered.
            assertFalse(d.isShowing() && shown.stream().anyMatch(v -> v.getText().toString().equals(bind.getString(R.string.bundling))));
        }
    }

    @Test
    public void bindsTheAgentAccountOfTheChosenBrandAndReturnsToTheMainScreen() {
        Activity bind = bindScreen();
        ((TextView) bind.findViewById(R.id.tv_user_name)).setText("13800138000");
        ((TextView) bind.findViewById(R.id.tv_user_psw)).setText("lida123456");
        bind.findViewById(R.id.login_login).performClick();
        // With the starting brand, the server refuses the bind and a reminder dialog shows.
        Host.settle();
        // The seeded agent account has no "Ant farm" brand, the type the screen starts with.
        assertTrue(Session.dialogTexts().contains("This agent account holds no Ant Farm authorization, so it cannot be bound"));
        // the reminder shows its text and its one button only
        android.app.Dialog reminder = ShadowDialog.getLatestDialog();
        // The reminder must hide the input box and the single-button row.
        assertFalse(reminder.findViewById(R.id.ll_style_one).isShown() || reminder.findViewById(R.id.ll_button_one).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        bind.findViewById(R.id.lay_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_two).performClick();
        Host.settle();
        // The type label shows the chosen brand's text.
        assertEquals(bind.getString(R.string.ant_farm_to_international_edition),
                ((TextView) bind.findViewById(R.id.tv_type)).getText().toString());
        sleep(2100); // the button's guard against double taps is a java.util.Timer on the wall clock
        bind.findViewById(R.id.login_login).performClick();
        Host.settle();

        assertEquals("操作成功", Session.toast());
        // After a successful bind, the form starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
        JsonObject stored = Servers.get().records("User/Index/new_daili_bind").get(0);
        assertEquals("13800138000", stored.get("need_user_name").getAsString());
        assertEquals("3", stored.get("daili_type").getAsString());
        assertEquals("A0001", stored.get("brand_code").getAsString());
        // The password is sent as the Base64, over UTF-8 bytes, of the typed password preceded by
        // a fixed prefix.
        assertEquals(Base64.getEncoder().encodeToString("tellelia1lida123456".getBytes(StandardCharsets.UTF_8)),
                stored.get("user_passwd").getAsString());
    }

    /**
     * Rethrows an interrupt as unchecked, so the tests need not declare it.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void forgotPasswordOpensTheAgentPasswordReset() {
        Activity bind = bindScreen();
        bind.findViewById(R.id.tv_forget_password).performClick();
        // The forgot-password link starts ProxyPasswordActivity for a result rather than with a
        // plain start.
        ShadowActivity.IntentForResult next = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(ProxyPasswordActivity.class.getName(), next.intent.getComponent().getClassName());
    }
}
