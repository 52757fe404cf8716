package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.widget.ArticleBottomCommentsView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Open a post of the feed, like it and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /**
     * A post opened from the Dynamic tab shows its text and the comment prompt, not the box; a like is kept and counted, a second tap takes it back; an empty comment
     * is refused, a typed one is kept and listed under the post with its writer's name; the prompt bar
     * then starts a second comment, and the post opened again lists both. A post with no like yet
     * shows the word 赞, and the first like counts 1.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the window's own frames lay it out at Host.lay's 720 x 1280
    public void commentOnAPost() {
        Activity main = Host.main();
        Host.tapText(main, "Dynamic");
        // the Follow tab lists the post of Member A, whom I follow, and not the Leader's (it asks two seconds after the tab is made)
        Host.tapText(main, "Follow");
        Host.advance(2500);
        Host.lay(main.getWindow().getDecorView());
        android.view.View following = (android.view.View) main.findViewById(R.id.no_data).getParent();
        assertTrue(Host.texts(main).toString(), Social.shows(following, "Salad for lunch") && !Social.shows(following, "Ten kilometres this morning"));
        Host.tapText(main, "推荐");
        Host.tapText(main, "Ten kilometres this morning");
        Activity post = Host.follow(main);
        Host.show(post);
        // the title bar's menu arrow shows
        assertTrue(((TitleBar) post.findViewById(R.id.title_bar)).getImgRight().isShown());

        TextView likes = post.findViewById(R.id.tv_like_num);
        assertEquals("1", likes.getText().toString());
        android.view.View like = post.findViewById(R.id.linear_like);
        Host.tap(like);
        assertEquals("2", likes.getText().toString());
        assertTrue(Servers.get().records("User/Twitter/ilike").stream().anyMatch(r -> "301".equals(r.get("twitter_id").getAsString())));
        // a second tap takes the like back, a third gives it again (the list lays its header out anew first)
        Host.lay(post.getWindow().getDecorView());
        Host.tap(like);
        assertEquals("1", likes.getText().toString());
        assertTrue(Servers.get().records("User/Twitter/ilike").stream().noneMatch(r -> "301".equals(r.get("twitter_id").getAsString())));
        Host.lay(post.getWindow().getDecorView());
        Host.tap(like);
        assertEquals("2", likes.getText().toString());

        // The post opens with the comment bar's prompt; the box shows once the prompt is tapped.
        ArticleBottomCommentsView write = post.findViewById(R.id.write_comments);
        assertFalse(write.isShown() || post.findViewById(R.id.tv_bg).isShown());
        Host.tap(post.findViewById(R.id.comment_normal));
        assertTrue(write.isShown());
        Host.tap(write.getRbSend());
        assertEquals(post.getString(R.string.enter_comment_content), ShadowToast.getTextOfLatestToast());
        // A tap beside the box leaves it; the prompt opens it again.
        Host.lay(post.getWindow().getDecorView());
        Host.tap(post.findViewById(R.id.tv_bg));
        assertFalse(write.isShown());
        Host.tap(post.findViewById(R.id.comment_normal));
        write.getEditContent().setText("Well done");
        Host.tap(write.getRbSend());
        Host.lay(post.getWindow().getDecorView());
        List<String> texts = Host.texts(post);
        assertTrue(texts.toString(), texts.contains("Well done") && texts.contains("Demo"));

        // The comment bar is back to its prompt, which opens the box for the next comment.
        Host.tap(post.findViewById(R.id.comment_normal));
        write.getEditContent().setText("See you on Sunday");
        Host.tap(write.getRbSend());
        List<JsonObject> kept = Servers.get().records("User/Twitter/icomment");
        JsonObject sent = kept.get(kept.size() - 1);
        assertEquals("301", sent.get("twitter_id").getAsString());
        assertEquals("See you on Sunday", sent.get("comment").getAsString());

        Host.tapText(main, "Ten kilometres this morning");
        Activity again = Host.follow(main);
        Host.lay(again.getWindow().getDecorView());
        texts = Host.texts(again);
        assertTrue(texts.toString(), texts.contains("Well done") && texts.contains("See you on Sunday") && texts.contains("Demo"));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_like_num)).getText().toString());

        Host.tapText(main, "Salad for lunch");
        Activity unliked = Host.follow(main);
        Host.lay(unliked.getWindow().getDecorView());
        TextView first = unliked.findViewById(R.id.tv_like_num);
        assertEquals("赞", first.getText().toString());
        Host.tap(unliked.findViewById(R.id.linear_like));
        assertEquals("1", first.getText().toString());

        // Unfollowed by the post's menu, Member A's post leaves the Follow tab (无数据); followed
        // again by the post's Follow, the first reload lists it
        Host.tap(((TitleBar) unliked.findViewById(R.id.title_bar)).getImgRight());
        Host.tap(Host.textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消关注"));
        Host.tapText(main, "Follow");
        reload(main);
        assertTrue(main.findViewById(R.id.no_data).isShown() && !Social.shows(following, "Salad for lunch"));
        Host.tap(unliked.findViewById(R.id.tv_friend));
        reload(main);
        assertTrue(Host.texts(main).toString(), Social.shows(following, "Salad for lunch") && !main.findViewById(R.id.no_data).isShown());

        // The feed's search (its Users page): no clear icon beside the empty box; the keyboard's search key
        // searches, on the results page's box too, and the box holds just the word
        Host.tap(main.findViewById(R.id.tv_search));
        Activity search = Host.follow(main);
        View one = (View) search.findViewById(R.id.tv_cancel).getParent(), users = search.findViewById(R.id.view_pager), two = (View) users.getParent();
        assertFalse(one.findViewById(R.id.iv_ed).isShown());
        Host.keyboardSearch(one.findViewById(R.id.edit_search), "Member");
        Host.lay(search.getWindow().getDecorView());
        assertTrue(Host.texts(search).toString(), Social.shows(users, "Member A") && !Social.shows(users, "Leader"));
        assertEquals("Member", ((TextView) two.findViewById(R.id.edit_search)).getText().toString());
        Host.tap(two.findViewById(R.id.iv_ed));
        Host.keyboardSearch(two.findViewById(R.id.edit_search), "Leader");
        Host.lay(search.getWindow().getDecorView());
        assertTrue(Host.texts(search).toString(), Social.shows(users, "Leader") && !Social.shows(users, "Member A"));
        assertEquals("Leader", ((TextView) two.findViewById(R.id.edit_search)).getText().toString());
    }

    /** A finger pulls the Follow tab's list down from its top (Host.pull), and the answer comes. */
    private static void reload(Activity main) {
        Host.frame(main);
        Host.pull(((View) main.findViewById(R.id.no_data).getParent()).findViewById(R.id.iRecyclerView));
    }
}
