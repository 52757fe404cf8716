package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.ChooseCountryActivity;
import com.vallavel.lida.ui.activity.MineModifyActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import android.view.View;
import android.widget.TextView;
import com.vallavel.lida.ui.widgetfile.MineUserOtherInfoView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: the profile shows the user and a field edited there is saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void theProfileShowsTheUserAndSavesAnEditedField() {
        Session.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineUserInfoActivity.class)
                .putExtra("user_id", "1").putExtra("is_daili", "1");
        Activity profile = Host.launch(intent);
        assertTrue(String.valueOf(Host.texts(profile)), Host.texts(profile).contains("Demo"));

        MineUserOtherInfoView other = profile.findViewById(R.id.other_info);
        other.getInfoQq().performClick();
        Activity modify = Host.follow(profile);
        assertTrue(modify instanceof MineModifyActivity);
        ((EditText) modify.findViewById(R.id.edit_content)).setText("778899");
        modify.findViewById(R.id.rect_commit_view).performClick();
        Host.settle();
        List<JsonObject> saved = Servers.get().records("User/User/info");
        assertEquals("778899", saved.get(saved.size() - 1).get("qq_n").getAsString());
        assertTrue(modify.isFinishing());
    }

    private static Activity phoneForm(Activity profile, String number) {
        ((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoPhone().performClick();
        Activity form = Host.follow(profile);
        assertTrue(form instanceof MineModifyActivity);
        ((TextView) form.findViewById(R.id.tv_user_phone)).setText(number);
        form.findViewById(R.id.tv_send).performClick();
        Host.settle();
        return form;
    }

    @Test
    public void aNewPhoneIsBoundWithItsSmsCodeAndATakenOneIsUnboundFromItsOwner() {
        Session.logIn();
        Activity profile = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MineUserInfoActivity.class)
                .putExtra("user_id", "1").putExtra("is_daili", "1"));
        Activity form = phoneForm(profile, "13955556666");
        Intent captcha = shadowOf(form).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), captcha.getComponent().getClassName());
        assertTrue(captcha.getStringExtra("from").contains("mobile=13955556666"));
        RxBus.getInstance().post(new EventMessage(6, "ticket"));
        Host.settle();
        ((TextView) form.findViewById(R.id.tv_user_code)).setText(Servers.get().smsCode("13955556666"));
        form.findViewById(R.id.rect_commit_view).performClick();
        Host.settle();
        List<JsonObject> bound = Servers.get().records("User/User/bandmobile");
        assertEquals("13955556666", bound.get(bound.size() - 1).get("user_mobile").getAsString());
        assertTrue(form.isFinishing());
        MineUserBasicInfoView basic = profile.findViewById(R.id.basic_info);
        assertEquals("13955556666", basic.getInfoPhone().getTvTitle().getText().toString());

        form = phoneForm(profile, "13800138066");
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_unbind_phone).getVisibility());
        assertEquals("Zhou Min", ((TextView) form.findViewById(R.id.tv_name)).getText().toString());
        form.findViewById(R.id.rect_commit_view).performClick();
        Host.settle();
        assertEquals("解绑成功", Session.toast());
        assertEquals(View.GONE, form.findViewById(R.id.lay_unbind_phone).getVisibility());
    }

    @Test
    public void bindingWeChatWithoutTheWeChatAppSaysSo() {
        Session.logIn();
        Activity profile = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MineUserInfoActivity.class)
                .putExtra("user_id", "1").putExtra("is_daili", "1"));
        ((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoWx().performClick();
        assertEquals(profile.getString(R.string.version_low), Session.toast());
    }

    @Test
    public void theChosenCountryShowsItsPrefixAndGoesWithTheNumberAndAClosedOneIsRefused() {
        Session.logIn();
        Activity profile = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MineUserInfoActivity.class)
                .putExtra("user_id", "1").putExtra("is_daili", "1"));
        ((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoPhone().performClick();
        Activity form = Host.follow(profile);
        form.findViewById(R.id.lay_region).performClick();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity chooser = Host.follow(form);
        assertTrue(String.valueOf(chooser), chooser instanceof ChooseCountryActivity);
        assertTrue(String.valueOf(Host.texts(chooser)), Host.texts(chooser).containsAll(List.of("China", "Malaysia", "Thailand")));
        Session.tapText(chooser, "Thailand");
        assertEquals(chooser.getString(R.string.no_open_country), Session.toast());
        assertTrue(!chooser.isFinishing());
        Session.tapText(chooser, "Malaysia");
        assertTrue(chooser.isFinishing());
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("Malaysia", ((TextView) form.findViewById(R.id.tv_region)).getText().toString());
        assertEquals("+60", ((TextView) form.findViewById(R.id.tv_number)).getText().toString());

        ((TextView) form.findViewById(R.id.tv_user_phone)).setText("13977778888");
        form.findViewById(R.id.tv_send).performClick();
        Host.settle();
        assertTrue(shadowOf(form).getNextStartedActivity().getStringExtra("from").contains("mobile=13977778888&country=2"));
    }
}
