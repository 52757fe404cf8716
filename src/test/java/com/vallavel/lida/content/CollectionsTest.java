package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.agent.Agent;
import com.vallavel.lida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An article collected from the material library is listed in my collections and opens from there (the seeded one marked); collected again, it leaves them; a collected course is listed in the business school's Collection. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void aCollectedArticleIsListedInMyCollections() {
        Activity main = Host.main();
        Host.tapText(main, "Material");
        Activity library = Host.follow(main);
        Host.tapText(library, "Healthy eating");
        Activity article = Host.follow(library);
        Host.tapText(article, "Collect");
        assertEquals("收藏成功", Content.toast());
        close(article);
        library.finish();

        Host.tapText(main, "Mine");
        Activity collections = openCollections(main);
        assertTrue(Content.shown(collections).contains("Healthy eating"));
        // the seeded collected article opens with its star marked, and no picture drawn over the mark
        Host.tapText(collections, "How to share material");
        Activity seeded = Host.follow(collections);
        ImageView star = seeded.findViewById(R.id.image_star);
        assertEquals(R.drawable.ic_collect_click, shadowOf(star.getBackground()).getCreatedFromResId());
        assertNull(star.getDrawable());
        close(seeded);
        Host.tapText(collections, "Healthy eating");
        Activity again = Host.follow(collections);
        assertEquals("Healthy eating", Content.text(again, R.id.tv_article_title));

        Host.tapText(again, "Collect");
        assertEquals("取消收藏", Content.toast());
        close(again);
        collections.finish();
        assertFalse(Content.shown(openCollections(main)).contains("Healthy eating"));
    }

    /** The business school's Collection says when it is empty; a course collected from its page (User/Act/collect type 4) is listed in the business school's Collection and opens from there. */
    @Test
    public void aCollectedCourseIsListedInTheSchoolsCollection() {
        Activity main = Host.main();
        Activity school = Agent.tapTo(main, "Business school");
        // with nothing collected yet, the Collection says so rather than a blank page
        Activity empty = Agent.tapTo(school, "Collection");
        assertTrue(Content.shown(empty).contains(empty.getString(R.string.no_data)));
        empty.finish();
        Activity course = Agent.tapTo(school, "New agent course");
        Activity page = Agent.tapTo(course, "More");
        Host.tapText(page, "Collect");
        assertEquals(page.getString(R.string.collection_success), Content.toast());
        page.finish();
        course.finish();

        Activity collection = Agent.tapTo(school, "Collection");
        assertTrue(Content.shown(collection).contains("Getting started"));
        Host.tapText(collection, "Getting started");
        assertTrue(Host.texts(Host.follow(collection)).contains("Getting started"));
    }

    /** The Mine menu's entry (User/Nav/user_center) that names MineCollectActivity. */
    private static Activity openCollections(Activity main) {
        Host.tapText(main, "My collection");
        return Host.follow(main);
    }

    private static void close(Activity article) {
        Host.tap(((TitleBar) article.findViewById(R.id.title_bar)).getImgLeft());
    }
}
