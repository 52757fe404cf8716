package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * A hot article opened from the Hot tab is liked and commented on; an empty comment is refused, and a tap above
 * the box closes it; an audio article shows its player.
 * The page fits its content to the display's visible frame (AndroidBug5497Workaround): the display
 * has the size the taps lay the window out at (720 x 1280).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class HotArticleTest {

    @Test
    public void likeAndCommentAHotArticle() {
        Activity detail = openHotArticle();
        // no placeholder word and no audio strip that nothing drives
        assertFalse(Content.shown(detail).toString(), Content.shown(detail).contains("Default"));
        assertFalse(detail.findViewById(R.id.progressbar).isShown());
        // not yet liked nor collected: the unset marks
        assertEquals(R.drawable.ic_like_gray, drawn(detail, R.id.image_like));
        assertEquals(R.drawable.ic_collect_normal, drawn(detail, R.id.image_collect));
        Host.tap(detail.findViewById(R.id.image_like));
        assertEquals("6", Content.text(detail, R.id.tv_like));

        // the bar's back, title and share stand at the top, and go with the bar while the comment box is open
        int[] title = new int[2], list = new int[2];
        detail.findViewById(R.id.tv_title_name).getLocationInWindow(title);
        detail.findViewById(R.id.iRecyclerView).getLocationInWindow(list);
        assertTrue(title[1] + " " + list[1], title[1] < list[1]);
        Host.tapText(detail, "Comments");
        assertFalse(detail.findViewById(R.id.baseshare).isShown() || detail.findViewById(R.id.tv_title_name).isShown());
        ((EditText) detail.findViewById(R.id.edit_content)).setText("Very useful");
        Host.tapText(detail, "Send");
        assertEquals("", Content.text(detail, R.id.edit_content));
        assertTrue(Content.shown(detail).contains("Very useful"));

        // collected too; opened again from a new Hot list, the page shows the like, the collect and the comment
        Host.tap(detail.findViewById(R.id.image_collect));
        Activity again = openHotArticle();
        assertEquals("6", Content.text(again, R.id.tv_like));
        assertEquals(R.drawable.ic_like_click, drawn(again, R.id.image_like));
        assertEquals(R.drawable.ic_collect_click, drawn(again, R.id.image_collect));
        assertFalse(again.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void aPulledHotListShowsTheNewLikes() {
        Activity main = Host.main();
        Host.tapText(main, "Hot");
        Host.tapText(main, "Spring sharing week");
        Host.tap(Host.follow(main).findViewById(R.id.image_like));
        // the pulled list's row holds the same picture, and shows the article's new count
        View list = Host.textView(main.getWindow().getDecorView(), "Spring sharing week");
        while (!(list instanceof android.support.v7.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        Host.pull(list);
        View row = (View) Host.textView(main.getWindow().getDecorView(), "Spring sharing week").getParent();
        assertEquals("6", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
    }

    private static int drawn(Activity activity, int id) {
        return Shadows.shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Activity detail = openHotArticle();
        Host.tapText(detail, "Comments");
        Host.tapText(detail, "Send");
        assertEquals(detail.getString(R.string.empty_content), Content.toast());
        // a tap above the box closes it and brings the bottom bar back
        Host.tap(detail.findViewById(R.id.tv_bg));
        assertFalse(detail.findViewById(R.id.comments).isShown());
        assertTrue(detail.findViewById(R.id.article_bottom_view).isShown());
    }

    @Test
    public void theCommentsButtonWritesToTheArticleAfterAReply() {
        Activity detail = openHotArticle();
        Host.tapText(detail, "Comments");
        ((EditText) detail.findViewById(R.id.edit_content)).setText("Very useful");
        Host.tapText(detail, "Send");
        // a tap on the comment answers its writer; the bar's Comments then writes to the article
        Host.tapText(detail, "Very useful");
        ((EditText) detail.findViewById(R.id.edit_content)).setText("Thanks");
        Host.tapText(detail, "Send");
        Host.tapText(detail, "Comments");
        ((EditText) detail.findViewById(R.id.edit_content)).setText("One more");
        Host.tapText(detail, "Send");
        List<JsonObject> sent = Servers.get().records("Article/icomment");
        JsonObject reply = sent.get(sent.size() - 2), last = sent.get(sent.size() - 1);
        assertEquals("Thanks", reply.get("comment").getAsString());
        assertFalse(reply.get("f_user_name").getAsString().isEmpty());
        assertEquals("One more", last.get("comment").getAsString());
        assertEquals("", last.get("f_user_name").getAsString());
    }

    @Test
    public void anAudioArticleShowsItsPlayer() {
        Servers.get();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("lida.server") + "audio/talk7.mp3"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        Activity detail = openHotArticle("Evening audio talk");
        // the header's audio strip: the play button, the title and the length
        View strip = detail.findViewById(R.id.include);
        assertTrue(strip.findViewById(R.id.image_gif).isShown());
        assertEquals("Evening audio talk", ((TextView) strip.findViewById(R.id.tv_action_content)).getText().toString());
        assertEquals("01:30", ((TextView) strip.findViewById(R.id.tv_audio_end_time)).getText().toString());
    }

    private static Activity openHotArticle() {
        return openHotArticle("Spring sharing week");
    }

    private static Activity openHotArticle(String title) {
        Activity main = Host.main();
        Host.tapText(main, "Hot");
        assertFalse(Host.texts(main).toString(), Host.texts(main).contains("Tv"));
        assertTrue(Host.texts(main).toString(), Host.texts(main).contains("2020-03-01"));
        Host.tapText(main, title);
        return Host.follow(main);
    }
}
