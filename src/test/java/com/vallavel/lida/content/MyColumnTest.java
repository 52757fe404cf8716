package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.widget.HeadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

/** From Mine's "my column" row, a lesson opens its page; a new text lesson needs a title, then goes up with its cover picture and is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyColumnTest {

    @Test
    public void aNewLessonWithAPictureIsUploadedAndListed() throws Exception {
        Activity column = openMyColumn();
        // a text lesson of the column opens its page: the lesson, and no audio player
        Host.tapText(column, "My first lesson");
        Activity read = Host.follow(column);
        assertTrue(Host.texts(read).toString(), Host.texts(read).contains("My first lesson"));
        assertTrue(shadowOf((WebView) read.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data.contains("my first year"));
        assertFalse(((HeadView) read.findViewById(R.id.article_details_view)).getLinearVoice().isShown());
        read.finish();
        // an audio lesson's form shows no made-up word and no player before there is audio
        Host.tap(column.findViewById(R.id.fab));
        Host.tapTextInDialog("Audio");
        Activity audio = Host.follow(column);
        assertFalse(Content.shown(audio).toString(), Content.shown(audio).contains("Sound tv"));
        assertFalse(audio.findViewById(R.id.paly_iv).isShown());
        // its audio address form shows the address field alone, not the web link's title and Publish
        Host.tap(audio.findViewById(R.id.tv_audio_start));
        Host.tapTextInDialog(audio.getString(R.string.add_audio_address));
        Activity link = Host.follow(audio);
        assertTrue(link.findViewById(R.id.tv_modify).isShown() && !link.findViewById(R.id.ed_title).isShown());
        assertFalse(Content.shown(link).toString(), Content.shown(link).contains("Publish"));
        // the recorder's send reads Finish; the play-back time shows only while playing back
        Host.tap(audio.findViewById(R.id.tv_audio_start));
        Host.tapTextInDialog("Record audio");
        Activity recorder = Host.follow(audio);
        assertTrue(Content.shown(recorder).contains(audio.getString(R.string.finish)) && !recorder.findViewById(R.id.sudtion_time).isShown());
        // a recording made, Delete asks first; 确定 deletes it and the clock starts again
        Host.tap(recorder.findViewById(R.id.linear_play));
        Host.tap(recorder.findViewById(R.id.linear_play));
        Host.tap(recorder.findViewById(R.id.linear_delete));
        Host.tapTextInDialog("确定");
        assertEquals(recorder.getString(R.string.delete_success), Content.toast());
        assertEquals(recorder.getString(R.string.audio_start_time), Content.text(recorder, R.id.ci_time));
        // with a recording made, the back key asks whether to delete it; 确定 deletes it and closes the recorder
        Host.tap(recorder.findViewById(R.id.linear_play));
        Host.tap(recorder.findViewById(R.id.linear_play));
        recorder.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        recorder.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.settle();
        assertFalse(recorder.isFinishing());
        Host.tapTextInDialog("确定");
        assertTrue(recorder.isFinishing());
        Host.tap(column.findViewById(R.id.fab));
        Host.tapTextInDialog("Text");
        Activity lesson = Host.follow(column);
        // the shown and read switches carry the words the column list uses for them
        assertTrue(Content.shown(lesson).toString(), Content.shown(lesson).containsAll(List.of(lesson.getString(R.string.displayed), "Read")));
        Host.tapText(lesson, "Publish");
        assertEquals(lesson.getString(R.string.titlie_not_empty), Content.toast());

        ((EditText) lesson.findViewById(R.id.ed_title)).setText("Breathing basics");
        ((EditText) lesson.findViewById(R.id.tv_content_count)).setText("Slow and deep");
        Host.tapText(lesson, "Lesson content");
        Activity editor = Host.follow(lesson);
        // the link icon's form takes an https address as it takes an http one: it closes
        Host.tap(editor.findViewById(R.id.iv_action_insert_link));
        Activity hyperLink = Host.follow(editor);
        ((EditText) hyperLink.findViewById(R.id.ed_title)).setText("Lida");
        ((EditText) hyperLink.findViewById(R.id.ed_adress)).setText("https://lida.example/breath");
        Host.tap(hyperLink.findViewById(R.id.rectbutton_put));
        assertTrue(hyperLink.isFinishing());
        // what the editor page reports as the user types: its HTML through the re-callback address
        WebView page = editor.findViewById(R.id.editor);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "re-callback://" + URLEncoder.encode("<p>Breathe in.</p>", "UTF-8"));
        Host.tapText(editor, "Done");
        // the cover row, then the sheet's album row; the system picker answers with a PNG
        Host.tap(lesson.findViewById(R.id.chose_fra));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report));
        Intent request = shadowOf(lesson).getNextStartedActivityForResult().intent;
        shadowOf(lesson).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("breath.png"))));
        Host.settle();

        Host.tapText(lesson, "Publish");
        Host.advance(1000);
        assertTrue(lesson.isFinishing());
        assertTrue(Content.shown(column).contains("Breathing basics"));
        List<JsonObject> lessons = Servers.get().records("User/Lessons");
        JsonObject saved = lessons.get(lessons.size() - 1);
        assertEquals("<p>Breathe in.</p>", saved.get("content").getAsString());
        assertTrue(saved.get("image").getAsString(), saved.get("image").getAsString().endsWith("breath.png"));
        assertFalse(saved.get("addtime").getAsString().isEmpty());
        assertTrue(Content.stored(Servers.get().records("upload/"), "file", "breath.png"));
    }

    /**
     * Main, the Mine tab and its "my column" row (shown as the Mine centre's nav_1 names ColumnManagementActivity).
     * The Mine page scrolls: a display of the size the taps lay the window out at (the class's qualifiers)
     * keeps it from scrolling on its own as the window changes size.
     */
    static Activity openMyColumn() {
        Activity main = Host.main();
        // the user allows the storage the picker and the upload read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Host.tapText(main, "Mine");
        Host.tap(main.findViewById(R.id.ll_my_zhuanlan));
        return Host.follow(main);
    }

    private static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
