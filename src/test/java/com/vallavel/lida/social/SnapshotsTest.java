package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Recommended posts of Find: publish one with a picture, comment on it; search Find. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapshotsTest {

    /**
     * My finds (the Mine menu's entry naming that route screen) shows Find's articles, which open, and its snapshot tiles, which open
     * the snapshot they show and keep its like, and offers "Recommend"; a picture from the album opens the release
     * screen; the text and the uploaded picture are published, the recommended page lists it when
     * the release screen closes, and it opens with no comments yet.
     */
    @Test
    public void publishedRecommendationIsListed() throws Exception {
        Activity finds = Social.myFinds(Host.main());
        // Find's articles show the server's article, which opens; no empty cards
        Host.tapText(finds, "Morning walks");
        assertNotNull("the article card opens nothing", Host.follow(finds));
        Host.tap(finds.findViewById(R.id.rect_pat_two));
        Activity snapshot = Host.follow(finds);
        assertNotNull("the snapshot tile opens nothing", snapshot);
        Host.lay(snapshot.getWindow().getDecorView());
        assertTrue(Host.texts(snapshot).toString(), Host.texts(snapshot).contains("Oat porridge with milk")
                && Host.texts(snapshot).contains("Comments") && !Host.texts(finds).contains("Desc"));
        // a like is kept: opened again, the snapshot counts it
        Host.tap(snapshot.findViewById(R.id.lay_like));
        snapshot.finish();
        Host.tap(finds.findViewById(R.id.rect_pat_two));
        assertEquals("2", ((TextView) Host.follow(finds).findViewById(R.id.tv_like_num)).getText().toString());

        Activity page = Social.newFind(finds, "Recommend");
        Social.allowPictures();
        Host.tapTextInDialog(page.getString(R.string.album));
        Social.pickPicture(page);

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity release = Host.launch(started.intent);
        assertTrue(Host.texts(release).toString(), Host.texts(release).contains("Recommended"));
        // no video's Delete and no voice strip on a picture post
        assertFalse(Host.texts(release).contains(release.getString(R.string.delete)) || release.findViewById(R.id.paly_iv).isShown());
        ((EditText) release.findViewById(R.id.edit_content)).setText("Tomato soup tonight");
        Host.tapText(release, release.getString(R.string.publish));
        Host.settle();
        List<JsonObject> kept = Servers.get().records("User/Dynam/add");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("Tomato soup tonight", sent.get("sub_title").getAsString());
        assertTrue(String.valueOf(sent), sent.get("image").getAsString().endsWith(".jpg"));
        assertTrue(release.isFinishing());

        shadowOf(page).receiveResult(started.intent, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        Host.settle();
        Host.lay(page.getWindow().getDecorView());
        assertTrue(Host.texts(page).toString(), Host.texts(page).contains("Tomato soup tonight"));
        Host.tapText(page, "Tomato soup tonight");
        Activity details = Host.follow(page);
        Host.lay(details.getWindow().getDecorView());
        assertTrue(Host.texts(details).toString(), Host.texts(details).contains(details.getString(R.string.see_all_comments_) + "(0)"));

        // a comment is listed with no likes yet, and the page opened again counts it
        ((EditText) details.findViewById(R.id.edit_content)).setText("Looks warming");
        Host.tap(details.findViewById(R.id.tv_send));
        Host.lay(details.getWindow().getDecorView());
        List<String> shown = Host.texts(details);
        assertTrue(shown.toString(), shown.contains("Looks warming") && shown.contains("0") && !shown.contains("null"));
        details.finish();
        Host.tapText(page, "Tomato soup tonight");
        details = Host.follow(page);
        Host.lay(details.getWindow().getDecorView());
        assertTrue(Host.texts(details).toString(), Host.texts(details).contains(details.getString(R.string.see_all_comments_) + "(1)"));

        // My finds' search shows no section before a search, then finds a recipe by a word of its name (in another case) under its section's title
        Host.tap(finds.findViewById(R.id.lay_search));
        assertFalse(Host.follow(finds).findViewById(R.id.title_one).isShown());
        Activity search = Social.search(finds, "Stew");
        List<String> found = Host.texts(search);
        assertTrue(found.toString(), found.contains("Beef stew") && found.indexOf(search.getString(R.string.recipes)) >= 0
                && found.indexOf(search.getString(R.string.recipes)) < found.indexOf("Beef stew"));
        // the Snapshots title opens the word's snapshots, with no search box and no Cancel beside the list
        Activity word = Social.search(finds, "porridge");
        Host.tap(word.findViewById(R.id.title_two));
        Activity snapshots = Host.follow(word);
        Host.lay(snapshots.getWindow().getDecorView());
        assertTrue(Host.texts(snapshots).toString(), Host.texts(snapshots).contains("Oat porridge with milk")
                && !snapshots.findViewById(R.id.edit_search).isShown() && !snapshots.findViewById(R.id.tv_cancel).isShown());
        // a new snapshot's send reads Publish; its video's Delete waits for a video
        List<String> beat = Host.texts(Social.newFind(finds, finds.getString(R.string.with_pat)));
        assertTrue(beat.toString(), beat.contains(finds.getString(R.string.publish)) && !beat.contains(finds.getString(R.string.delete)));
    }
}
