package com.vallavel.lida.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MineClientInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The agent hub's clients: a client added with a picked area shows in the list (a
 * screen PNG), and an edit of its address keeps its city. Manage's "Add client" tile adds one too (its Recognize
 * fills the form from a pasted address, the agent's own MYNC code stands in the code row), offers to add
 * another, and the list shows it, by letter then name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClientsTest {
    private static void type(Activity form, int row, String text) {
        ((EditText) form.findViewById(row).findViewById(R.id.tv_sub_title)).setText(text);
    }

    @Test
    public void anAddedClientIsListedAndAnEditKeepsItsCity() {
        Agent.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity form = Agent.manage("Add client");
        ((EditText) form.findViewById(R.id.et_name)).setText("Lin Mei");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900000008");
        Host.tap(form.findViewById(R.id.edit_province));
        Activity picker = Agent.follow(form);
        Host.tapText(picker, "Guangdong");
        Host.tapText(picker, "Shenzhen");
        Agent.answer(form, picker);
        ((EditText) form.findViewById(R.id.edit_address)).setText("9 Demo Road");
        ((EditText) form.findViewById(R.id.edit_code)).setText("MYNC0008");
        Host.tapText(form, "Submit");
        assertTrue(Agent.await(() -> Agent.dialogShows(form.getString(R.string.continue_to_add))));
        Agent.tapInDialog(form.getString(R.string.cancel));
        Activity hub = Agent.manage("Agent hub");
        // The list's first page answers after its full list (the first request the screen sends waits for the second)
        AtomicInteger sent = new AtomicInteger();
        CountDownLatch fullList = new CountDownLatch(1);
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(task -> {
            boolean late = sent.getAndIncrement() == 0;
            new Thread(() -> {
                try {
                    fullList.await(late ? 5 : 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return;
                }
                task.run();
                fullList.countDown();
            }).start();
        }));
        Activity list = Agent.tapTo(hub, "我的客户");
        RxJavaHooks.setOnIOScheduler(null);
        assertTrue(Agent.shows(list, "Lin Mei"));
        assertTrue(Agent.showsNow(list, "GuangdongShenzhen9 Demo Road"));
        // a search for Client Two lists it once, then an empty box shows all again
        ((EditText) list.findViewById(R.id.edit_search)).setText("Client Two");
        Host.tap(list.findViewById(R.id.tv_search));
        Agent.layout(list);
        List<TextView> rows = new ArrayList<>();
        Host.views(list.findViewById(R.id.iRecyclerView), TextView.class, rows);
        assertEquals(1, rows.stream().filter(t -> "Client Two".contentEquals(t.getText())).count());
        ((EditText) list.findViewById(R.id.edit_search)).setText("");
        assertTrue(Servers.get().records("User/Kehu").stream().anyMatch(c -> c.toString().contains("\"agent_code\":\"MYNC0008\"")));
        Activity add = Agent.tapTo(list, "Add client");
        // a pasted address, recognized, fills the name, mobile, area and address rows
        ((EditText) add.findViewById(R.id.edit_content)).setText("Wang Fang 13900000009 Guangdong Shenzhen 5 Demo Road");
        Host.tapText(add, "Recognize");
        assertTrue(Host.texts(add).toString(), Host.texts(add).containsAll(List.of("Wang Fang", "13900000009", "GuangdongShenzhen", "5 Demo Road")));
        // the pasted-address box folds away under its arrow; the other details open under theirs
        assertFalse(add.findViewById(R.id.line_other).isShown());
        Host.tap(add.findViewById(R.id.img_show));
        assertFalse(add.findViewById(R.id.edit_content).isShown());
        Host.tap(add.findViewById(R.id.img_status));
        assertTrue(add.findViewById(R.id.line_other).isShown());
        type(add, R.id.line_name, "Chen Jing");
        type(add, R.id.line_phone, "13900000007");
        type(add, R.id.line_address, "7 Demo Road");
        Host.tap(add.findViewById(R.id.tv_pro));
        Activity areas = Agent.follow(add);
        Host.tapText(areas, "Guangdong");
        Host.tapText(areas, "Shenzhen");
        Agent.answer(add, areas);
        int before = Servers.get().records("User/Kehu").size();

        // The agent's own code stands in the code row, and the form takes it as it is.
        Host.tapText(add, "Submit");
        assertTrue(Agent.shows(list, "Chen Jing"));
        assertTrue(Agent.showsNow(list, "GuangdongShenzhen7 Demo Road"));
        // the list comes by letter, then name: Chen Jing joins the C clients under their one header
        Host.show(list);
        List<String> texts = Host.texts(list);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "C"));
        assertTrue(texts.toString(), texts.indexOf("Chen Jing") < texts.indexOf("Client One") && texts.indexOf("Client Two") < texts.indexOf("Lin Mei"));

        Activity info = Agent.tapTo(list, "Chen Jing");
        assertEquals(MineClientInfoActivity.class, info.getClass());
        assertTrue(Agent.shows(info, "Guangdong Shenzhen"));
        // Save is its one button: no Submit that nothing listens to
        assertFalse(Agent.showsNow(info, "Submit"));
        ((EditText) info.findViewById(R.id.edit_address)).setText("8 Demo Road");
        Host.tapText(info, "Save");

        assertTrue(Agent.shows(list, "GuangdongShenzhen8 Demo Road"));
        assertEquals(before + 1, Servers.get().records("User/Kehu").size());
        Host.show(list);
    }
}
