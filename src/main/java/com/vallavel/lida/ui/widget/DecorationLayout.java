/*
 * The layer is built entirely in code. attachImageWatcher must be called before the close mark
 * acts and before the number can show a count. After that, onPageSelected updates the number
 * whenever this layout receives page-change callbacks. The page count is not stored: showIndex
 * finds it each time by scanning the watcher's children for a ViewPager and asking its adapter.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * Layer over the big-picture viewer: the page number ("2/5") at the top and a close mark at the
 * top right, which closes the viewer it is attached to.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final TextView tvIndex;
    /**
     * Null until attachImageWatcher is called; until then the close mark does nothing and the
     * number stays blank.
     */
    private ImageWatcherHelper helper;

    public DecorationLayout(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The number sits twice the padding from the top, 32 dp, below the close mark's 16 dp
        // margin.
        indexParams.topMargin = pad * 2;
        addView(tvIndex, indexParams);

        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        close.setPadding(pad, pad, pad, pad);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT);
        closeParams.topMargin = pad;
        addView(close, closeParams);
        close.setOnClickListener(v -> {
            if (helper != null) {
                // Closing goes through the helper's back handling rather than hiding this layer
                // directly.
                helper.handleBackPressed();
            }
        });
    }

    public void attachImageWatcher(ImageWatcherHelper helper) {
        this.helper = helper;
        // The helper must not be null here. The number for the current picture is shown at once,
        // before any page change arrives.
        showIndex(helper.getImageWatcher().getCurrentPosition());
    }

    private void showIndex(int position) {
        int count = 0;
        if (helper != null) {
            ImageWatcher watcher = helper.getImageWatcher();
            // The loop has no break, so with several ViewPager children the last one's count wins.
            // With none, count stays 0.
            for (int i = 0; i < watcher.getChildCount(); i++) {
                View child = watcher.getChildAt(i);
                if (child instanceof ViewPager) {
                    PagerAdapter adapter = ((ViewPager) child).getAdapter();
                    count = adapter == null ? 0 : adapter.getCount();
                }
            }
        }
        // Position is zero-based: position 1 of 5 shows "2/5". A single picture, or none, shows
        // empty text.
        tvIndex.setText(count > 1 ? (position + 1) + "/" + count : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a completed selection updates the number; the scroll callbacks are left empty.
        showIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
