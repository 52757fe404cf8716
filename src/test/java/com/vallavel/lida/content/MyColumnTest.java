package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.service.EditSpeceService;
import com.vallavel.lida.ui.service.UpSpceService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

/** Job 30: my column lists my lessons; a new text lesson is added; a new video lesson goes up through UpSpceService; an edit through EditSpeceService. */
@RunWith(RobolectricTestRunner.class)
public class MyColumnTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void myColumnListsLessonsAndOpensItsEditor() {
        Activity column = openMyColumn();
        assertTrue(Host.texts(column).toString(), Host.texts(column).contains("My first lesson"));

        ((TitleBar) column.findViewById(R.id.title_bar)).getImgRight().performClick();
        Intent edit = shadowOf(column).getNextStartedActivity();
        assertEquals("com.vallavel.lida.ui.activity.ColumnEditDataActivity", edit.getComponent().getClassName());
        assertEquals("502", edit.getStringExtra("column_id"));
    }

    @Test
    public void aNewVideoLessonGoesUpThroughTheUploadServiceIntoTheList() throws Exception {
        Activity column = openMyColumn();
        Content.click(column, R.id.fab);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video).performClick();
        Activity lesson = Host.follow(column);

        Content.type(lesson, R.id.ed_title, "Morning stretch");
        Content.type(lesson, R.id.tv_content_count, "Five minutes a day");
        Content.click(lesson, R.id.linear_edit);
        Activity rich = Host.follow(lesson);
        typeInEditor(rich, "<p>Stand tall.</p>");
        Content.click(rich, R.id.complete_tv);
        pickCoverAndVideo(lesson, "cover.png", "stretch.mp4");

        ((TitleBar) lesson.findViewById(R.id.title_bar)).getTvRight().performClick();
        runStartedService(UpSpceService.class);
        Host.advance(1000);

        List<JsonObject> lessons = Servers.get().records("User/Lessons");
        JsonObject saved = lessons.get(lessons.size() - 1);
        assertEquals("Morning stretch", saved.get("title").getAsString());
        assertEquals("<p>Stand tall.</p>", saved.get("content").getAsString());
        assertEquals("502", saved.get("column_id").getAsString());
        assertEquals("3", saved.get("affix_type").getAsString());
        assertTrue(saved.get("image").getAsString().matches("android/./cover.png"));
        assertTrue(saved.get("affix").getAsString().matches("android/./stretch.mp4"));
        assertTrue(Content.stored(Servers.get().records("upload/"), "file", "stretch.mp4"));
        assertTrue(lesson.isFinishing());
        assertTrue(Host.texts(column).toString(), Host.texts(column).contains("Morning stretch"));
        // Opened again, the list comes from the server; the new lesson is its last row.
        Activity again = openMyColumn();
        RecyclerView list = again.findViewById(R.id.iRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle();
        assertTrue(Host.texts(again).toString(), Host.texts(again).contains("Morning stretch"));
    }

    @Test
    public void aNewTextLessonLandsInTheListFromTheServersAnswer() throws Exception {
        Activity column = openMyColumn();
        Content.click(column, R.id.fab);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_word).performClick();
        Activity lesson = Host.follow(column);

        Content.type(lesson, R.id.ed_title, "Breathing basics");
        Content.type(lesson, R.id.tv_content_count, "Slow and deep");
        Content.click(lesson, R.id.linear_edit);
        Activity rich = Host.follow(lesson);
        typeInEditor(rich, "<p>Breathe in.</p>");
        Content.click(rich, R.id.complete_tv);
        Content.click(lesson, R.id.chose_fra);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        pick(lesson, file("breath.png"));
        ((TitleBar) lesson.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();

        List<JsonObject> lessons = Servers.get().records("User/Lessons");
        JsonObject saved = lessons.get(lessons.size() - 1);
        assertEquals("Breathing basics", saved.get("title").getAsString());
        assertEquals("1", saved.get("affix_type").getAsString());
        assertTrue(saved.has("lesson_id"));
        // the answer (the stored lesson) is the new row
        assertTrue(lesson.isFinishing());
        assertTrue(Host.texts(column).toString(), Host.texts(column).contains("Breathing basics"));
    }

    @Test
    public void anEditedVideoLessonGoesUpThroughTheEditService() throws Exception {
        Activity column = openMyColumn();
        row(column, "My video lesson").findViewById(R.id.tv_edit).performClick();
        Activity lesson = Host.follow(column);
        assertEquals("A walk through the kit", Content.text(lesson, R.id.tv_content_count));

        Content.type(lesson, R.id.ed_title, "My video lesson, new cut");
        pickCoverAndVideo(lesson, "cover2.png", "cut.mp4");
        ((TitleBar) lesson.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
        runStartedService(EditSpeceService.class);

        assertTrue(lesson.isFinishing());
        assertTrue(Host.texts(column).toString(), Host.texts(column).contains("My video lesson, new cut"));
        JsonObject saved = Servers.get().records("User/Lessons").stream()
                .filter(r -> r.has("lesson_id") && "603".equals(r.get("lesson_id").getAsString())).findFirst().get();
        assertEquals("My video lesson, new cut", saved.get("title").getAsString());
        assertEquals("<p>Watch this.</p>", saved.get("content").getAsString());
        assertTrue(saved.get("affix").getAsString().matches("android/./cut.mp4"));
        assertTrue(saved.get("image").getAsString().matches("android/./cover2.png"));
    }

    @Test
    public void aNewLessonNeedsATitleThenASummary() {
        // MineColumnChooseDialog opens a new text lesson with type 1 and the column id.
        Activity lesson = Host.launch(Content.screen("AddColumnActivity", "type", "1", "columnid", "502"));
        TitleBar bar = lesson.findViewById(R.id.title_bar);
        bar.getTvRight().performClick();
        Host.settle();
        assertEquals(lesson.getString(R.string.titlie_not_empty), Content.toast());

        Content.type(lesson, R.id.ed_title, "Second lesson");
        bar.getTvRight().performClick();
        Host.settle();
        assertEquals(lesson.getString(R.string.summary_not_empty), Content.toast());
    }

    private static Activity openMyColumn() {
        Content.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // MineFragment's "my column" row opens it with no extras.
        Activity column = Host.launch(Content.screen("ColumnManagementActivity"));
        Host.advance(1500);
        return column;
    }

    /** The list row that shows the title. */
    static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.iRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + Host.texts(activity));
    }

    /** What the editor page reports after the user types: its HTML through the re-callback address. */
    private static void typeInEditor(Activity rich, String html) throws Exception {
        WebView editor = rich.findViewById(R.id.editor);
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8"));
    }

    /** The cover from the album (cover row, "album") and the video from the gallery (video slot, "local video"). */
    private static void pickCoverAndVideo(Activity lesson, String cover, String video) throws IOException {
        Content.click(lesson, R.id.chose_fra);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        pick(lesson, file(cover));
        Content.click(lesson, R.id.fragment);
        ShadowDialog.getLatestDialog().findViewById(R.id.video_tv1).performClick();
        pick(lesson, file(video));
    }

    /** The system picker answers the screen's request with the file. */
    private static void pick(Activity screen, File file) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.settle();
    }

    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return f;
    }

    /** Runs the service as the system does for the last start the app asked of it. */
    private static void runStartedService(Class<? extends Service> type) {
        Intent started = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        Robolectric.buildService(type, started).create().startCommand(0, 1);
        Host.settle();
    }
}
