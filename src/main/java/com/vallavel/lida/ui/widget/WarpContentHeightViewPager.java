/*
 * Unless the height is given exactly, each attached page is measured with unlimited height, and
 * the pager then fixes its own height to the tallest one. Only pages that are currently child
 * views count. A pager with no children gets a height of 0.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that, when its height is not fixed, is as tall as its tallest page.
 */
public class WarpContentHeightViewPager extends ViewPager {

    public WarpContentHeightViewPager(Context context) {
        super(context);
    }

    public WarpContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its natural height, while the width follows
                // the pager's own width spec.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // For example, pages of 300 px and 450 px make the pager exactly 450 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
