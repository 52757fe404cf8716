package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

/** Mine -> messages: each tile counts what its list holds unread, a system message read stays read; each tab lists its messages, a tapped one opens its screen and is listed read from then on, marking all read takes the unread dots off, clearing all empties the centre, and a setting is saved. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /** The titles of the messages that the tab of this type ("1" interactive, "3" system) lists. */
    private static List<String> titles(Activity centre, String type) {
        List<String> out = new ArrayList<>();
        for (Object row : list(centre, type).getIAdapter().getData()) {
            out.add(((MsgBroadcast) row).msg_title);
        }
        return out;
    }

    /** The list of the tab of this type ("1" interactive, "3" system). */
    private static IRecyclerView list(Activity centre, String type) {
        for (Fragment tab : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.equals(tab.getArguments().getString("type"))) {
                return tab.getView().findViewById(R.id.iRecyclerView);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static Activity centre(Activity main) {
        Activity centre = Host.fromMine(main, R.id.image_msg_new);
        assertTrue(String.valueOf(centre), centre instanceof MessageReversionActivity);
        assertTrue(Host.texts(centre).toString(), !Host.texts(centre).contains("Tab title1"));
        return centre;
    }

    /** Opens the centre's menu and taps the row. */
    private static void menu(Activity centre, int row) {
        Host.tap(centre.findViewById(R.id.img_right));
        Host.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row));
    }

    @Test
    public void theTabsListTheMessagesAndClearingAllEmptiesThem() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // the menu's Messages: the system messages that its tile counts are listed
        Host.advance(1000);
        Host.tapText(main, "Messages");
        Activity news = Host.follow(main);
        // the logistics list, empty, says so, and its button marks all read
        Host.tapText(news, "Logistics messages");
        Activity logistics = Host.follow(news);
        assertTrue(Host.texts(logistics).toString(), Host.texts(logistics).containsAll(List.of("Mark all as read", logistics.getString(R.string.no_data))));
        logistics.finish();
        Host.tapText(news, "System messages");
        Activity system = Host.follow(news);
        assertTrue(Host.texts(system).contains("Agent level confirmed"));
        // its Read marks it read: listed read when opened again; the tiles count what their lists hold unread
        Host.tap(system.findViewById(R.id.tv_is_read));
        system.finish();
        Host.tapText(news, "System messages");
        assertEquals(View.GONE, Host.follow(news).findViewById(R.id.img_red).getVisibility());
        news.finish();
        Host.tapText(main, "Messages");
        news = Host.follow(main);
        assertEquals(View.GONE, news.findViewById(R.id.tv_system_count).getVisibility());
        assertEquals("2", ((TextView) news.findViewById(R.id.tv_condition_count)).getText().toString());
        // a condition message deleted is gone when its list is opened again
        Host.tapText(news, "Condition messages");
        Activity condition = Host.follow(news);
        Host.tap(Host.textView(condition.getWindow().getDecorView(), condition.getString(R.string.delete)));
        condition.finish();
        Host.tapText(news, "Condition messages");
        assertFalse(Host.texts(Host.follow(news)).contains("Can I take the tablets with coffee?"));
        Activity centre = centre(main);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.hidden_tv1).getVisibility());
        assertEquals(List.of("New comment", "New like"), titles(centre, "1"));
        assertEquals(List.of("System notice", "Maintenance tonight"), titles(centre, "3"));

        Host.tapText(centre, "Lee commented on your post");
        Activity opened = Host.follow(centre);
        assertTrue(String.valueOf(opened), opened instanceof ConditionDetailActivity);
        assertEquals("1", opened.getIntent().getStringExtra("twitter_id"));
        assertTrue(String.valueOf(Servers.get().records("User/Message/setread")),
                Servers.get().records("User/Message/setread").stream().anyMatch(r -> r.has("msg_id") && "31".equals(r.get("msg_id").getAsString())));
        assertNotEquals(centre.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // opened again, the centre lists it as read: tapping it again opens it without marking it once more
        centre.finish();
        centre = centre(main);
        int marked = Servers.get().records("User/Message/setread").size();
        Host.tapText(centre, "Lee commented on your post");
        assertTrue(Host.follow(centre) instanceof ConditionDetailActivity);
        assertEquals(marked, Servers.get().records("User/Message/setread").size());
        // its post gone, the notice comes without its link when the list is pulled: a tap on it opens nothing
        JsonObject comment = Servers.get().records("User/Message/index2").stream().filter(m -> "31".equals(m.get("msg_id").getAsString())).findFirst().get();
        String link = comment.get("android_url").getAsString();
        comment.addProperty("android_url", "");
        Host.pull(list(centre, "1"));
        Host.tapText(centre, "Lee commented on your post");
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        comment.addProperty("android_url", link);

        // "mark all as read": opened again, neither tab has an unread dot
        menu(centre, R.id.ll_allread);
        centre.finish();
        centre = centre(main);
        assertNotEquals(View.VISIBLE, centre.findViewById(R.id.hidden_tv1).getVisibility());
        assertNotEquals(View.VISIBLE, centre.findViewById(R.id.hidden_tv3).getVisibility());

        menu(centre, R.id.ll_allclean);
        centre.finish();
        // the centre opened again lists nothing
        centre = centre(main);
        assertEquals(List.of(), titles(centre, "1"));
        assertEquals(List.of(), titles(centre, "3"));

        menu(centre, R.id.ll_setting);
        Activity settings = Host.follow(centre);
        assertTrue(String.valueOf(settings), settings instanceof MessageSettingActivity);
        Host.advance(1500);
        // each switch says which messages it turns on or off
        assertTrue(Host.texts(settings).toString(), Host.texts(settings).containsAll(List.of("Work message", "System message", "Customer service message")));
        SwitchButton work = settings.findViewById(R.id.switch_work);
        String expected = work.isChecked() ? "0" : "1";
        Host.tap(work);
        Host.advance(1000);
        List<JsonObject> saved = Servers.get().records("User/Message/set_on");
        assertTrue(String.valueOf(saved), saved.stream().anyMatch(r -> r.has("msg1") && expected.equals(r.get("msg1").getAsString())));
        settings.finish();

        // with the phone's notifications off (its own setting, set here by hand) the page says so,
        // and a tap on a switch is held off with the hint, changing nothing
        shadowOf((android.app.NotificationManager) settings.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        menu(centre, R.id.ll_setting);
        settings = Host.follow(centre);
        Host.advance(1500);
        assertTrue(Host.texts(settings).toString(), Host.texts(settings).contains(settings.getString(R.string.notifications_off_hint)));
        int before = Servers.get().records("User/Message/set_on").size();
        Host.tap(settings.findViewById(R.id.switch_work));
        assertEquals("请点击新消息通知,到设置开启相应权限再进行尝试", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Servers.get().records("User/Message/set_on").size());
    }
}
