package com.vallavel.lida.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Another user's posts page and following that user; the cover of my own page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserPostsTest {

    /** A post's avatar on the Dynamic tab opens its author's page with that user's posts only; follow is kept with one more fan, and tapped again undone. */
    @Test
    public void userPageAndFollow() {
        Activity main = Host.main();
        Host.tapText(main, "Dynamic");
        Host.tap(main.findViewById(R.id.view_pager).findViewById(R.id.img_avatar));
        Activity page = Host.follow(main);
        Host.lay(page.getWindow().getDecorView());
        List<String> texts = Host.texts(page);
        assertTrue(texts.toString(), texts.contains("Ten kilometres this morning"));
        assertFalse(texts.toString(), texts.contains("Salad for lunch") || texts.contains("Tv"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Fans", "Likes")));

        TextView fans = page.findViewById(R.id.tv_fensi_count);
        // each count stands apart from its label
        for (TextView count : List.<TextView>of(fans, page.findViewById(R.id.tv_like_count))) {
            assertTrue(count.getLeft() > ((android.view.ViewGroup) count.getParent()).getChildAt(0).getRight());
        }
        assertEquals("4", fans.getText().toString());
        Host.tapText(page, page.getString(R.string.focus_on));
        assertEquals("5", fans.getText().toString());
        assertTrue(Servers.get().records("User/User/friends").stream().anyMatch(r -> "2".equals(r.get("user_id").getAsString())));
        // the post, once liked, still offers 取消关注 in its arrow menu
        Host.tap(page.findViewById(R.id.linear_like));
        Host.lay(page.getWindow().getDecorView());
        Host.tap(page.findViewById(R.id.image_bottom));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("取消关注", ((TextView) menu.getContentView().findViewById(R.id.tv_attention)).getText().toString());
        menu.dismiss();
        Host.tapText(page, page.getString(R.string.has_been_focused_on));
        assertEquals("4", fans.getText().toString());
        assertTrue(Servers.get().records("User/User/friends").stream().noneMatch(r -> "2".equals(r.get("user_id").getAsString())));
    }

    /** On my posts page the cover offers camera and album; a picture from the album is uploaded and becomes my page's background. */
    @Test
    public void coverFromTheAlbum() throws Exception {
        Activity mine = Social.myPosts(Host.main());
        Host.tap(mine.findViewById(R.id.image_bg));
        Social.allowPictures();
        Host.tapTextInDialog(mine.getString(R.string.album));
        Social.pickPicture(mine);
        JsonObject page = Servers.get().records("User/User/get_bg_img").get(0);
        assertTrue(page.toString(), page.get("bg_img").getAsString().endsWith(".jpg"));
    }
}
