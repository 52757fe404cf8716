package com.vallavel.lida.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Guide;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.LabelConditionActivity;
import com.vallavel.lida.ui.activity.LoginActivity;
import com.vallavel.lida.ui.activity.MyPositionActivity;
import com.vallavel.lida.ui.activity.SoundActivity;
import com.tellelia.widget.TitleBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Publish a post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseTest {

    /**
     * From the Dynamic tab's send button: a cleared post is refused; a post with a topic, text and a
     * picture from the album is uploaded and published, and is listed on my posts page with its topic
     * link, which opens the topic's page listing it, but not on another user's posts page.
     */
    @Test
    public void postWithAPictureIsMineOnly() throws Exception {
        Activity main = Host.main();
        Host.tapText(main, "Dynamic");
        Host.tap(main.findViewById(R.id.rl_send));
        Activity release = Host.follow(main);
        TitleBar titleBar = release.findViewById(R.id.title_bar);
        EditText text = release.findViewById(R.id.edit_content);
        text.setText("M");
        text.setText("");
        Host.tap(titleBar.getImgRight());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // a post the server refuses (the session has ended there) shows its word and keeps the screen
        int posts = Servers.get().records("User/Twitter/add").size();
        server("User/Index/logout");
        text.setText("Refused");
        Host.advance(2500);
        Host.tap(titleBar.getImgRight());
        Host.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        assertEquals(posts, Servers.get().records("User/Twitter/add").size());
        server("User/Index/login", "user_name", Guide.USER, "user_passwd", Guide.PASSWORD);
        text.setText("");

        Host.tapText(release, "#Running#");
        RecyclerView pics = release.findViewById(R.id.pics_rv);
        Host.tap(pics.getChildAt(0));
        Social.allowPictures();
        Host.tapTextInDialog(release.getString(R.string.album));
        Social.pickPicture(release);
        // the position page: a typed place leaves only the search's places, not "no position" and my places
        Host.tap(release.findViewById(R.id.linear_position));
        Activity position = Host.follow(release);
        shadowOf(release).getNextStartedActivityForResult();
        ((EditText) position.findViewById(R.id.edit)).setText("Park");
        assertFalse(position.findViewById(R.id.linear_no).isShown() || position.findViewById(R.id.nearby_position).isShown());
        // leaving it by its back arrow, once the system destroys it, stops its location updates
        Host.tap(((TitleBar) position.findViewById(R.id.title_bar)).getImgLeft());
        assertTrue(position.isFinishing());
        Host.destroy(position);
        for (int i = 0; i < 30 && ((MyPositionActivity) position).locationClient.isStarted(); i++) {
            Thread.sleep(100); // the client stops on its own thread
        }
        assertFalse(((MyPositionActivity) position).locationClient.isStarted());
        // the topic row's search lists the topics that hold the word, in any case
        Host.tap(release.findViewById(R.id.linear_lable));
        Activity topics = Host.follow(release);
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        EditText box = topics.findViewById(R.id.edit);
        Host.keyboardSearch(box, "food");
        assertTrue(Host.texts(topics).toString(), Host.texts(topics).contains("#Healthy food#") && !Host.texts(topics).contains("#Running#"));
        box.setText("");
        Host.keyboardSearch(box, "RUN");
        assertTrue(Host.texts(topics).toString(), Host.texts(topics).contains("#Running#") && !Host.texts(topics).contains("#Healthy food#"));
        // Confirm before a pick keeps the screen; a found topic shows no mark until tapped, and Confirm returns it
        Host.tapText(topics, "Confirm");
        assertEquals(topics.getString(R.string.please_select), ShadowToast.getTextOfLatestToast());
        assertFalse(topics.isFinishing());
        box.setText("");
        Host.keyboardSearch(box, "food");
        List<ImageView> marks = new ArrayList<>();
        Host.views(topics.findViewById(R.id.release_lable), ImageView.class, marks);
        assertTrue(marks.isEmpty());
        Host.tapText(topics, "#Healthy food#");
        Host.tapText(topics, "Confirm");
        assertTrue(topics.isFinishing());
        shadowOf(release).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        Host.settle();
        assertEquals("#Healthy food#", ((TextView) release.findViewById(R.id.tv_lable)).getText().toString());
        text.append("Morning run done");
        Host.advance(2500);
        Host.tap(titleBar.getImgRight());
        Host.settle();
        List<JsonObject> kept = Servers.get().records("User/Twitter/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("Healthy food", sent.get("talk_name").getAsString());
        assertEquals("Morning run done", sent.get("content").getAsString());
        assertTrue(sent.toString(), sent.get("images").getAsString().endsWith(".jpg"));
        assertTrue(release.isFinishing());

        Activity mine = Social.myPosts(main);
        TextView post = Host.textView(mine.getWindow().getDecorView(), "#Healthy food#Morning run done");
        // the topic link, tapped where it shows, opens the topic's page, which lists the post
        Layout layout = post.getLayout();
        int[] at = new int[2];
        post.getLocationInWindow(at);
        float x = at[0] + post.getTotalPaddingLeft() + layout.getPrimaryHorizontal(3);
        float y = at[1] + post.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long t = SystemClock.uptimeMillis();
        View root = post.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        Activity topic = Host.follow(mine);
        assertTrue(String.valueOf(topic), topic instanceof LabelConditionActivity);
        Host.lay(topic.getWindow().getDecorView());
        assertTrue(String.valueOf(Host.texts(topic)), Host.texts(topic).contains("#Healthy food#Morning run done"));
        Activity login = Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Guide.logIn(login, "13800138066", "team2024");
        assertFalse(myPosts(Host.follow(login)).contains("#Healthy food#Morning run done"));
    }

    /**
     * The hold-to-record screen, which no code of the app opens (started here by its Intent): held
     * to the 15-second limit, the recording stops, and Complete hands on the mp3 made of it.
     */
    @Test
    public void aRecordingHeldToTheLimitIsHandedOn() throws Exception {
        Activity sound = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SoundActivity.class));
        // what the microphone records (the stand-in recorder writes no sound)
        byte[] voice = {1, 2, 3, 4};
        Files.write(new File(Environment.getExternalStorageDirectory(), "recoder.amr").toPath(), voice);
        View hold = sound.findViewById(R.id.button_voicestart);
        View root = hold.getRootView();
        Host.lay(root);
        int[] at = new int[2];
        hold.getLocationInWindow(at);
        float x = at[0] + hold.getWidth() / 2f;
        float y = at[1] + hold.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // the screen times the press by the wall clock, which the looper's clock does not move: the
        // press is dated 15 seconds back, and the next volume report finds the limit reached
        ReflectionHelpers.setField(sound, "recordStartTime", System.currentTimeMillis() - 15000);
        Host.advance(500);
        assertEquals(sound.getString(R.string.recordings_fifteen), ShadowToast.getTextOfLatestToast());
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        Host.tap(sound.findViewById(R.id.button_voicestop1));
        File mp3 = new File(shadowOf(sound).getNextStartedActivity().getStringExtra("sound"));
        // the mp3 is written on the recorder's own thread
        for (int i = 0; i < 100 && mp3.length() < voice.length; i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(voice, Files.readAllBytes(mp3.toPath()));
    }

    /** Posts this form to the server, as another device of the user would. */
    private static void server(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("lida.server") + path)
                .post(form.build()).build()).execute().close();
    }

    /** The texts of my posts page, opened by my avatar on the Dynamic tab. */
    private static List<String> myPosts(Activity main) {
        Activity mine = Social.myPosts(main);
        Host.lay(mine.getWindow().getDecorView());
        return Host.texts(mine);
    }
}
