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
import com.vallavel.lida.ui.activity.MineModifyActivity;
import com.vallavel.lida.ui.activity.MineUserInfoActivity;
import com.vallavel.lida.ui.widgetfile.MineUserOtherInfoView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
