package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.FindPatActivity;
import com.vallavel.lida.ui.activity.FindPatDetialsActivity;
import com.vallavel.lida.ui.activity.FindRecommendedActivity;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 44: snapshot and recommended posts. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotsTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** A search in Find opens the snapshots matching the words typed. */
    @Test
    public void searchedSnapshotsAreListed() {
        Social.logIn();
        Activity snaps = Social.open(FindPatActivity.class, new BundleBuilder().put("k", "salad").getBundle());
        Social.layOut(snaps.findViewById(R.id.iRecyclerView));
        List<String> texts = Host.texts(snaps);
        assertTrue(texts.toString(), texts.contains("Green salad with eggs"));
        assertFalse(texts.toString(), texts.contains("Oat porridge with milk"));
    }

    /** A snapshot opened from the list takes a comment: kept for it, counted, and listed in its comment panel. */
    @Test
    public void commentOnASnapshot() {
        Social.logIn();
        Bundle snapshot = new BundleBuilder().put("id", "601").put("position", 0).getBundle();
        Activity snap = Social.open(FindPatDetialsActivity.class, snapshot);
        ((EditText) snap.findViewById(R.id.edit_content)).setText("Looks fresh");
        Social.tap(snap, R.id.tv_send);
        List<JsonObject> kept = Servers.get().records("User/Find/comment");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("601", sent.get("data_id").getAsString());
        assertEquals("Looks fresh", sent.get("comment").getAsString());
        assertEquals("1", ((TextView) snap.findViewById(R.id.tv_comment_num)).getText().toString());

        Activity again = Social.open(FindPatDetialsActivity.class, snapshot);
        Social.tap(again, R.id.rect);
        Social.layOut(again.findViewById(R.id.my_listyview));
        assertTrue(Host.texts(again).toString(), Host.texts(again).contains("Looks fresh"));
    }

    /**
     * A picture picked on the recommended page opens the release screen; the text and the uploaded
     * picture are published, and the page lists the new recommendation when the screen closes.
     */
    @Test
    public void publishedRecommendationIsListed() throws Exception {
        Social.logIn();
        Activity page = Social.open(FindRecommendedActivity.class, null);
        File picture = File.createTempFile("soup", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(page, PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1234, started.requestCode);

        Activity release = Host.launch(started.intent);
        ((EditText) release.findViewById(R.id.edit_content)).setText("Tomato soup tonight");
        ((TitleBar) release.findViewById(R.id.title_bar)).getTvRight().performClick();
        Host.settle();
        Host.settle();
        List<JsonObject> kept = Servers.get().records("User/Dynam/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("Tomato soup tonight", sent.get("sub_title").getAsString());
        assertTrue(String.valueOf(sent), sent.get("image").getAsString().endsWith(".jpg"));
        assertTrue(release.isFinishing());

        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        Host.settle();
        Social.layOut(page.findViewById(R.id.iRecyclerView));
        assertTrue(Host.texts(page).toString(), Host.texts(page).contains("Tomato soup tonight"));
    }
}
