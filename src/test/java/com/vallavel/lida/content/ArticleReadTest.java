/*
 * Each test drives the app through the Host helpers. It opens a material-library article or a
 * column lesson, plays on or advances the clock, closes the page and opens it again. It then
 * checks the shown start time, a media player's position, or the like and collect marks. Before
 * opening, it registers each media URL under the lida.server property with ShadowMediaPlayer and,
 * where needed, edits the server records from Servers.get(). Article 104 is given back its kept
 * fields after the test reads the position.
 */
package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.google.gson.JsonObject;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** An audio article from the material library opens where it was left, and opens there again after playing on; so does a video lesson. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadTest {

    @Test
    public void anAudioArticleResumesWhereItWasLeft() {
        Activity main = Host.main();
        // Registers the audio URL with a 120000 ms duration and no preparation delay, so the
        // shadow player accepts this data source when the article page sets it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("lida.server") + "audio/lesson4.mp3"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        Host.tapText(main, "Material");
        Activity library = Host.follow(main);
        Host.tapText(library, "Morning audio lesson");
        Activity article = Host.follow(library);
        // Before any play the audio page shows 00:30 as its start time, the position the reopened
        // page must move past.
        assertEquals("00:30", Content.text(article, R.id.tv_startTime));
        // no video's back pictures on an audio page
        assertFalse(article.findViewById(R.id.img_back_video_2).isShown() || article.findViewById(R.id.img_back_video).isShown());
        // the article's header and body scroll with the page, so a long one leaves its like bar reachable
        View part = article.findViewById(R.id.article_details_view);
        // Climbs the parent chain from the article details view until it reaches obscroll or runs
        // out of View parents; a null result means the details sit outside the scroll view.
        while (part != null && part.getId() != R.id.obscroll) {
            part = part.getParent() instanceof View ? (View) part.getParent() : null;
        }
        assertNotNull(part);

        // The user plays on for a few seconds, then leaves; the system destroys the closed page.
        Host.tap(article.findViewById(R.id.image_gif));
        // Moves the clock 5000 ms while the audio plays.
        Host.advance(5000);
        Host.tap(((TitleBar) article.findViewById(R.id.title_bar)).getImgLeft());
        // Destroys the closed page, so the position it reached is saved before the article is
        // opened again.
        Content.close(article);

        Host.tapText(library, "Morning audio lesson");
        String resumed = Content.text(Host.follow(library), R.id.tv_startTime);
        assertNotEquals("00:30", resumed);
        // The reopened page starts at 00:34, four seconds past 00:30, which pins the exact saved
        // second and not just any later time.
        assertEquals("00:34", resumed);
    }

    @Test
    public void aVideoLessonResumesWhereItWasLeft() {
        Activity column = MyColumnTest.openMyColumn();
        // the lesson was left at 20 seconds (its pay_time, in seconds, as the server keeps it)
        for (JsonObject lesson : Servers.get().records("User/Lessons")) {
            // Sets pay_time on lesson 603 to 20 seconds in the server's record before the column
            // lesson is opened.
            if (lesson.get("lesson_id").getAsString().equals("603")) {
                lesson.addProperty("pay_time", 20);
            }
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("lida.server") + "video/lesson3.mp4"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer as Robolectric creates it, so the test can read the lesson
        // player's position.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Host.tapText(column, "My video lesson");
        Host.follow(column);
        assertEquals(1, players.size());
        int at = players.get(0).getCurrentPosition();
        // The position is in milliseconds: 20 s gives 20000, and the window up to 25000 allows for
        // the time that passes after the seek.
        assertTrue(String.valueOf(at), at >= 20000 && at < 25000);
    }

    @Test
    public void aVideoArticleResumesWhereItWasLeft() {
        Activity main = Host.main();
        // the library's article 104 is a video here, left at 30 seconds; put back as it was at the end
        String video = System.getProperty("lida.server") + "video/lesson3.mp4";
        JsonObject kept = null;
        for (JsonObject a : Servers.get().records("Article/info")) {
            if (a.get("article_id").getAsString().equals("104")) {
                // Keeps a deep copy of the record before it is changed, so its original fields can
                // be written back later.
                kept = a.deepCopy();
                a.addProperty("affix", video);
                a.addProperty("affix_type", "3");
            }
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(120000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Host.tapText(main, "Material");
        Activity library = Host.follow(main);
        Host.tapText(library, "Morning audio lesson");
        Activity article = Host.follow(library);
        // the user watches for five seconds, then leaves by the video's back arrow
        Host.advance(5000);
        Host.tap(article.findViewById(R.id.img_back_video));
        Content.close(article);
        Host.tapText(library, "Morning audio lesson");
        Host.follow(library);
        // The last player created belongs to the reopened page; earlier players belong to the
        // first visit.
        int at = players.get(players.size() - 1).getCurrentPosition();
        for (JsonObject a : Servers.get().records("Article/info")) {
            if (a.get("article_id").getAsString().equals("104")) {
                // Writes the kept fields back before the assertion, so a failing check still
                // leaves article 104 as it was for later tests.
                kept.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
            }
        }
        // A 30 s start plus 5 s watched gives about 35000 ms; the range 34000 to under 40000
        // allows for a saved second lost or a little playback after reopening.
        assertTrue(String.valueOf(at), at >= 34000 && at < 40000);
    }

    @Test
    public void aLikeAndACollectAreSeenWhenTheArticleOpensAgain() {
        Activity main = Host.main();
        Host.tapText(main, "Material");
        Activity library = Host.follow(main);
        Host.tapText(library, "Welcome to the app");
        Activity article = Host.follow(library);
        // Before the tap the like icon is drawn from the gray resource.
        assertEquals(R.drawable.ic_like_gray, shadowOf(article.findViewById(R.id.image_like).getBackground()).getCreatedFromResId());
        Host.tap(article.findViewById(R.id.linear_like));
        assertEquals("4", Content.text(article, R.id.tv_like));
        Host.tap(article.findViewById(R.id.linear_star));
        Content.close(article);

        Host.tapText(library, "Welcome to the app");
        article = Host.follow(library);
        // After a reopen, the count stays at 4 and both icons use their clicked drawables, so the
        // like and the collect were kept.
        assertEquals("4", Content.text(article, R.id.tv_like));
        assertEquals(R.drawable.ic_like_click, shadowOf(article.findViewById(R.id.image_like).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_collect_click, shadowOf(article.findViewById(R.id.image_star).getBackground()).getCreatedFromResId());
    }
}
