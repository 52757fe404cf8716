package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.MessageSettingActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Job 85: the message centre shows the unread marks and its settings are saved. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    @Test
    public void unreadMarksShowAndASwitchInTheSettingsIsSaved() {
        Session.logIn();
        Activity centre = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MessageReversionActivity.class));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.hidden_tv1).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.hidden_tv3).getVisibility());

        centre.findViewById(R.id.img_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_setting).performClick();
        Activity settings = Host.follow(centre);
        assertTrue(settings instanceof MessageSettingActivity);
        Host.advance(1500);
        SwitchButton work = settings.findViewById(R.id.switch_work);
        boolean was = work.isChecked();
        work.toggle();
        Host.advance(1000);
        String expected = was ? "0" : "1";
        List<JsonObject> saved = Servers.get().records("User/Message/set_on");
        assertTrue(String.valueOf(saved), saved.stream().anyMatch(r -> r.has("msg1") && expected.equals(r.get("msg1").getAsString())));
    }
}
