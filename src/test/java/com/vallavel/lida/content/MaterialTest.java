package com.vallavel.lida.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.flowlayout.LineFlowLayout;
import com.tellelia.widget.TitleBar;
import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.fragment.SearchAllDataTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The material library (the home's Material button) shows its categories as tabs, the articles of the first and the poster templates of the posters tab, in rows as wide as the list; a poster's share is counted, also when the list is opened again, and a poster's words are copied from their Copy popup; a word searched from there comes back in the search's history as a small chip, and clearing the history takes the chips and the delete icon off the screen; a word of the library's own article finds it there, and it opens. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    @Test
    public void theLibraryShowsArticlesAndPosters() {
        Activity main = Host.main();
        Host.tapText(main, "Material");
        Activity material = Host.follow(main);
        List<String> texts = Content.shown(material);
        assertTrue(texts.toString(), texts.contains("Articles"));
        assertTrue(texts.toString(), texts.contains("Welcome to the app"));
        // the articles' rows take the list's width
        Content.rowsFillTheList(Host.textView(material.getWindow().getDecorView(), "Welcome to the app"));

        // a frame passes (the tab strip's scroll comes to rest), then the tab turns the pager to the posters
        Content.frame(material);
        Host.tapText(material, "Posters");
        Content.frame(material);
        assertEquals(1, ((ViewPager) material.findViewById(R.id.view_pager)).getCurrentItem());
        texts = Content.shown(material);
        assertTrue(texts.toString(), texts.contains("Spring is here: fresh kits for the new season."));
        assertTrue(texts.toString(), texts.contains("Join our team and grow with us.") && texts.contains("Shares: 2"));
        // the posters' rows take the list's width, and show no count that nothing sets
        View row = Content.row(Host.textView(material.getWindow().getDecorView(), "Join our team and grow with us."));
        Content.rowsFillTheList(row);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // the articles are not posters
        assertFalse(texts.toString(), texts.contains("First steps"));
        // the poster's Share, on screen, opens the share sheet
        Host.tap(row.findViewById(R.id.tv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a share by its first way is counted, and the count stays when the list is opened again
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.alinear_to));
        material.finish();
        Host.tapText(main, "Material");
        material = Host.follow(main);
        Content.frame(material);
        Host.tapText(material, "Posters");
        Content.frame(material);
        assertTrue(Content.shown(material).toString(), Content.shown(material).contains("Shares: 1"));
        // a finger held on the poster's words offers Copy, which copies them
        TextView words = Host.textView(material.getWindow().getDecorView(), "Join our team and grow with us.");
        int[] at = new int[2];
        words.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        Host.advance(1000);
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        Host.tap(Host.textView(shadowOf(material.getApplication()).getLatestPopupWindow().getContentView(), "Copy"));
        ClipboardManager clip = (ClipboardManager) material.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Join our team and grow with us.", clip.getText().toString());

        // a word searched from the title bar's search icon comes back, on the search's first page, as a small chip
        Host.tap(((TitleBar) material.findViewById(R.id.title_bar)).getImgRight());
        Activity search = Host.follow(material);
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("Coffee");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        // a second word, searched from the results page's own field
        field = SearchAllDataTwoFragment.getInstance().getView().findViewById(R.id.edit_search);
        field.setText("Tea");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        // the results' back arrow, the system closes the search as a device does, and the search opens again
        Host.tap(SearchAllDataTwoFragment.getInstance().getView().findViewById(R.id.iv_back));
        Host.destroy(search);
        Host.tap(((TitleBar) material.findViewById(R.id.title_bar)).getImgRight());
        search = Host.follow(material);
        View chip = Host.textView(search.getWindow().getDecorView(), "Coffee");
        assertEquals(R.id.tv_label, chip.getId());
        while (!(chip.getParent() instanceof LineFlowLayout)) chip = (View) chip.getParent();
        assertTrue(chip.getHeight() + " px", chip.getHeight() < 200);
        // the delete icon, confirmed, takes both saved words and itself off the screen
        Host.textView(search.getWindow().getDecorView(), "Tea");
        Host.tap(search.findViewById(R.id.iv_delete));
        Host.tapTextInDialog("确定");
        texts = Content.shown(search);
        assertFalse(texts.toString(), texts.contains("Coffee") || texts.contains("Tea"));
        assertFalse(search.findViewById(R.id.iv_delete).isShown());

        // a word of the library's own article finds it, and the found article opens
        field = search.findViewById(R.id.edit_search);
        field.setText("share");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.settle();
        Host.tapText(search, "How to share material");
        assertEquals("How to share material", Content.text(Host.follow(search), R.id.tv_article_title));
    }
}
