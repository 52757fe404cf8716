package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.vallavel.lida.ui.activity.ConditionDetailActivity;
import com.vallavel.lida.ui.activity.MessageReversionActivity;
import com.vallavel.lida.ui.activity.MessageSettingActivity;
import com.vallavel.lida.ui.mvp.model.MsgBroadcast;
import com.tellelia.widget.irecyclerview.IRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** Job 85: the message centre lists its messages by tab, opens and clears them, and its settings are saved. */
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

    /** The titles of the messages that the tab of this type ("1" interactive, "3" system) lists. */
    private static List<String> titles(Activity centre, String type) {
        List<String> out = new ArrayList<>();
        for (Fragment tab : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.equals(tab.getArguments().getString("type"))) {
                IRecyclerView list = tab.getView().findViewById(R.id.iRecyclerView);
                for (Object row : list.getIAdapter().getData()) {
                    out.add(((MsgBroadcast) row).msg_title);
                }
            }
        }
        return out;
    }

    @Test
    public void eachTabListsItsMessagesATappedOneIsReadAndOpensItsScreenAndAllCanBeCleared() {
        Session.logIn();
        Activity centre = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MessageReversionActivity.class));
        assertEquals(List.of("New comment", "New like"), titles(centre, "1"));
        assertEquals(List.of("System notice", "Maintenance tonight"), titles(centre, "3"));

        assertTrue(Session.tapText(centre, "Lee commented on your post"));
        Host.settle();
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(ConditionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("twitter_id"));
        assertTrue(String.valueOf(Servers.get().records("User/Message/setread")),
                Servers.get().records("User/Message/setread").stream().anyMatch(r -> r.has("msg_id") && "31".equals(r.get("msg_id").getAsString())));
        Session.tapText(centre, "Zhou Min liked your post");
        assertNull(shadowOf(centre).getNextStartedActivity());

        centre.findViewById(R.id.img_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_allclean).performClick();
        Host.settle();
        assertEquals(List.of(), titles(centre, "1"));
        assertEquals(List.of(), titles(centre, "3"));
    }
}
