package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MainActivity;
import com.vallavel.lida.ui.activity.MineModifyActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.activity.WebviewActivity;
import com.vallavel.lida.ui.widget.utils.ImageSelectorNewUtils;
import com.vallavel.lida.ui.widgetfile.MineUserAgentInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;
import com.vallavel.lida.ui.widgetfile.MineUserOtherInfoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A second account sees its own name on Mine and in its profile, with each row's title (each reached by a finger), and a field edited, the gender and a phone bound there come back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String NEW_PHONE = "13977778888";

    private static Activity profile(Activity main) {
        Activity profile = Host.fromMine(main, R.id.img_avatar_new);
        assertTrue(String.valueOf(profile), profile instanceof MineUserInfoActivity);
        return profile;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSecondAccountSeesItsOwnProfileAndAnEditComesBack() {
        Servers.get();
        // the login screen, as Host.main opens it, with the second seeded account
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, "13800138066", "team2024");
        Activity main = Host.follow(login);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Host.tapText(main, "Mine");
        List<String> mine = Host.texts(main);
        assertTrue(String.valueOf(mine), mine.contains("Zhou Min"));
        assertFalse(String.valueOf(mine), mine.contains("Demo"));

        Activity profile = profile(main);
        assertTrue(String.valueOf(Host.texts(profile)), Host.texts(profile).contains("Zhou Min"));
        // each row reads its title
        assertTrue(String.valueOf(Host.texts(profile)), Host.texts(profile).containsAll(List.of("Taobao", "Card number", "Points", "Agent level")));
        // on a 720 x 1280 phone the rows below the first screen are reached by scrolling: Taobao opens its editor
        Host.tap(((MineUserOtherInfoView) profile.findViewById(R.id.other_info)).getInfoTaobao());
        assertTrue(Host.follow(profile) instanceof MineModifyActivity);
        Host.tap(((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoNickName());
        Activity modify = Host.follow(profile);
        assertTrue(String.valueOf(modify), modify instanceof MineModifyActivity);
        // the nickname editor shows no phone fields, region row or unbind views
        assertFalse(String.valueOf(Host.texts(modify)), modify.findViewById(R.id.tv_user_phone).isShown()
                || modify.findViewById(R.id.lay_region).isShown() || modify.findViewById(R.id.img_avator).isShown()
                || modify.findViewById(R.id.img_customer).isShown());
        ((EditText) modify.findViewById(R.id.edit_content)).setText("Zhou Mei");
        Host.tap(modify.findViewById(R.id.rect_commit_view));
        assertTrue(modify.isFinishing());

        // the profile opened again reads the edit back
        Activity reopened = profile(main);
        List<String> again = Host.texts(reopened);
        assertTrue(String.valueOf(again), again.contains("Zhou Mei"));
        // the gender sheet's Male reads Male on the row
        Host.tap(((MineUserBasicInfoView) reopened.findViewById(R.id.basic_info)).getInfoSex());
        Host.tapTextInDialog("Male");
        assertTrue(String.valueOf(Host.texts(reopened)), Host.texts(reopened).contains("Male"));

        // the phone row: a new number, checked, and the code that the verification page has texted to it
        Host.tap(((MineUserBasicInfoView) reopened.findViewById(R.id.basic_info)).getInfoPhone());
        Activity phone = Host.follow(reopened);
        // the region row reads the country the form starts from, and its code
        assertTrue(String.valueOf(Host.texts(phone)), Host.texts(phone).containsAll(List.of(phone.getString(R.string.name_countries_china), "+86")));
        ((EditText) phone.findViewById(R.id.tv_user_phone)).setText(NEW_PHONE);
        Host.tap(phone.findViewById(R.id.tv_send));
        Activity page = Host.follow(phone); // the verification page, whose script asks the server for the SMS
        assertTrue(String.valueOf(page), page instanceof WebviewActivity);
        Session.textCode(NEW_PHONE);
        ((EditText) phone.findViewById(R.id.tv_user_code)).setText(Servers.get().smsCode(NEW_PHONE));
        Host.tap(phone.findViewById(R.id.rect_commit_view));
        assertTrue(phone.isFinishing());
        List<String> bound = Host.texts(profile(main));
        assertTrue(String.valueOf(bound), bound.contains(NEW_PHONE) && !bound.contains("13800138066"));

        // the city row: a region picked (with the storage access the picker asks for) is read when the profile opens again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity city = profile(main);
        Host.tap(((MineUserAgentInfoView) city.findViewById(R.id.agent_info)).getInfoCity());
        ShadowActivity.IntentForResult pick = shadowOf(city).peekNextStartedActivityForResult();
        Activity areas = Host.follow(city);
        Host.tapText(areas, "Beijing");
        Host.tapText(areas, "Dongcheng");
        shadowOf(city).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertTrue(String.valueOf(Host.texts(profile(main))), Host.texts(profile(main)).contains("Beijing  Dongcheng"));
    }

    /** The WeChat row binds the WeChat account whose login code WeChat hands back, and reads its name after reopening and after a new login. */
    @Test
    public void aWeChatBindReadsTheWeChatName() {
        // each Main here is a new start of the app, without the Mine fragment that the app keeps in a static field
        org.robolectric.util.ReflectionHelpers.setStaticField(com.vallavel.lida.ui.fragment.MineFragment.class, "instance", null);
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Activity profile = profile(main);
        // the row asks WeChat for a login (the app finds no WeChat here and says so) ...
        Host.tap(((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoWx());
        // ... and WeChat, once the user agrees there, hands its login code to WXEntryActivity
        Session.weChatAgrees("071aBc");
        assertTrue(String.valueOf(Host.texts(profile)), Host.texts(profile).contains("WeChat 071aBc"));

        // the profile opened again, and after a new login, reads the WeChat name
        List<String> reopened = Host.texts(profile(main));
        assertTrue(String.valueOf(reopened), reopened.contains("WeChat 071aBc"));
        org.robolectric.util.ReflectionHelpers.setStaticField(com.vallavel.lida.ui.fragment.MineFragment.class, "instance", null);
        Activity next = Host.main();
        Host.tapText(next, "Mine");
        List<String> relogged = Host.texts(profile(next));
        assertTrue(String.valueOf(relogged), relogged.contains("WeChat 071aBc"));
    }

    /** An album picture picked for the avatar goes to the cropper with an output it may write: a content Uri of the app's FileProvider, with the write grant; its upload keeps the stored login. */
    @Test
    public void theAvatarCropperGetsAnOutputItMayWrite() throws Exception {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.vallavel.lida.ui.fragment.MineFragment.class, "instance", null);
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Activity profile = profile(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Host.tap(((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getImageAvater());
        Host.tapTextInDialog(profile.getString(R.string.album));
        ShadowActivity.IntentForResult selector = shadowOf(profile).getNextStartedActivityForResult();
        // the selector hands back a picture of the app's cache
        File picture = new File(profile.getCacheDir(), "face.png");
        assertTrue(picture.createNewFile());
        ArrayList<String> picked = new ArrayList<>(List.of(picture.getAbsolutePath()));
        shadowOf(profile).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(String.valueOf(out), "content", out.getScheme());
        assertEquals("com.vallavel.lida.provider", out.getAuthority());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // the cropped face is uploaded, and what the app keeps stays: the login screen still offers the account
        File face = new File(ImageSelectorNewUtils.cropImagePath);
        face.getParentFile().mkdirs();
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        Host.settle();
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertEquals(Guide.USER, ((EditText) login.findViewById(R.id.ic_login_user)).getText().toString());
    }
}
