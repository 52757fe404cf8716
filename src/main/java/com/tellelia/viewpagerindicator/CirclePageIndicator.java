/*
 * Draws one pale dot per adapter page, centred in the view, and a white dot on top that moves
 * between them. setViewPager registers this view as the pager's page listener; scroll callbacks
 * store the page and fraction and redraw, so the white dot slides during a swipe. The page count
 * is read from the adapter on every measure and draw, and the view is re-measured when a pager is
 * set and each time scrolling comes to rest.
 */
package com.tellelia.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the dot of the current page is filled and
 * follows the pages as they are swiped.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius, 3dp in pixels; dots are spaced four radii centre to centre, so the gap between
     * two dots equals one diameter.
     */
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        // Setting the same pager again is ignored, so the listener is not added twice; an earlier
        // pager loses this listener before the new one gets it.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int count() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        // Room for count diameters plus count - 1 gaps of one diameter, plus one pixel. Example:
        // radius 6px and 3 pages give 36 + 24 + 1 = 61px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 2 + Math.max(0, count - 1) * radius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float step = radius * 4;
        float total = step * (count - 1);
        // Centres the row on the whole width; with radius 6px, 3 pages and a width of 100px, total
        // is 48 and the first dot sits at x = 26.
        float startX = (getWidth() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + step * i, cy, radius, pagePaint);
        }
        // currentPage + pageOffset places the white dot between dots mid-swipe: page 1 with offset
        // 0.5 draws it halfway between the second and third dots.
        canvas.drawCircle(startX + step * (currentPage + pageOffset), cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe the pager reports the left page of the visible pair and the fraction
        // toward the next one.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Re-measuring at rest lets the width follow an adapter whose page count has changed.
            requestLayout();
        }
    }
}
