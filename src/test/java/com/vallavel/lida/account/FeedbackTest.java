package com.vallavel.lida.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FeedBackActivity;
import com.vallavel.lida.ui.activity.MailboxActivity;
import com.vallavel.lida.ui.activity.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: sending feedback with a picture, and a mailbox letter. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    private static Activity feedback() {
        Session.logIn();
        Activity settings = Host.launch(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.findViewById(R.id.arrowview_feedback).performClick();
        Activity form = Host.follow(settings);
        assertTrue(String.valueOf(form), form instanceof FeedBackActivity);
        return form;
    }

    /** What the picture picker hands back (request 1002, "select_result"). */
    private static void pick(Activity form, String path) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent data = new Intent().putStringArrayListExtra("select_result", paths);
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(form, 1002, Activity.RESULT_OK, data);
    }

    @Test
    public void textAndAPictureAreUploadedAndSent() throws Exception {
        Activity form = feedback();
        File picture = new File(form.getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        pick(form, picture.getAbsolutePath());
        ((EditText) form.findViewById(R.id.edt_content)).setText("The search is slow");
        form.findViewById(R.id.btn_submmit).performClick();
        Host.settle();
        Host.settle();
        List<JsonObject> sent = Servers.get().records("User/User/propose");
        JsonObject last = sent.get(sent.size() - 1);
        assertEquals("The search is slow", last.get("content").getAsString());
        assertTrue(String.valueOf(last), last.has("images") && last.get("images").getAsString().length() > 0);
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptyTextIsRefused() {
        Activity form = feedback();
        int before = Servers.get().records("User/User/propose").size();
        form.findViewById(R.id.btn_submmit).performClick();
        Host.settle();
        assertEquals(form.getString(R.string.enter_comments_suggestions), Session.toast());
        assertEquals(before, Servers.get().records("User/User/propose").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aMailboxLetterIsSentAndAnEmptyOneRefused() {
        Session.logIn();
        Activity mailbox = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MailboxActivity.class));
        mailbox.findViewById(R.id.tv_commit).performClick();
        Host.settle();
        assertEquals("请输入信件内容", Session.toast());
        ((EditText) mailbox.findViewById(R.id.et_content)).setText("More courses on soil, please");
        mailbox.findViewById(R.id.tv_commit).performClick();
        Host.advance(2000);
        Host.settle();
        List<JsonObject> sent = Servers.get().records("User/User/propose");
        assertTrue(String.valueOf(sent), sent.stream().anyMatch(r -> r.has("content") && "More courses on soil, please".equals(r.get("content").getAsString())));
        assertEquals("发送成功", Session.toast());
        assertTrue(mailbox.isFinishing());
    }
}
