package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.widget.HeadView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 21: an audio article opens at the position saved last time; after playing on, leaving it saves the new position. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadTest {

    @BeforeClass
    public static void server() {
        Servers.get();
    }

    @Test
    public void anAudioArticleResumesAndSavesItsPlayPosition() {
        Content.logIn();
        String audio = System.getProperty("lida.server") + "audio/lesson4.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(120000, 0));

        // The extras a list row puts (ChoicenessFragment: the article id).
        ActivityController<?> controller = Robolectric.buildActivity(
                classOf("ArticleDetailActivity"), Content.screen("ArticleDetailActivity", "article_id", "104")).setup();
        Host.settle();
        Activity article = controller.get();
        assertEquals("Morning audio lesson", Content.text(article, R.id.tv_article_title));
        assertEquals("00:30", Content.text(article, R.id.tv_startTime));
        assertEquals("02:00", Content.text(article, R.id.tv_audio_end_time));

        // The user plays on for a few seconds, then leaves: the page saves where the audio stood.
        HeadView head = Content.find(article.getWindow().getDecorView(), HeadView.class);
        head.getImageGif().performClick();
        Host.advance(5000);
        controller.pause().stop().destroy();
        Host.settle();
        assertTrue(Servers.get().records("Article/play_log").stream().anyMatch(r ->
                "104".equals(r.get("article_id").getAsString()) && Integer.parseInt(r.get("value").getAsString()) > 30));
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.vallavel.lida.ui.activity." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
