package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under the emoji pages, one per page; the dot of the current page is dark.
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int SELECTED = Color.parseColor("#999999");
    private static final int NORMAL = Color.parseColor("#DDDDDD");

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots with the first one selected.
     */
    public void initIndicator(int count) {
        removeAllViews();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackground(circle(i == 0 ? SELECTED : NORMAL));
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            addView(dot, lp);
        }
    }

    /**
     * Moves the selection from the dot at startPosition to the one at nextPosition, with a short
     * grow of the new dot.
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        if (startPosition >= 0 && startPosition < getChildCount()) {
            getChildAt(startPosition).setBackground(circle(NORMAL));
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            View next = getChildAt(nextPosition);
            next.setBackground(circle(SELECTED));
            next.setScaleX(1.5f);
            next.setScaleY(1.5f);
            next.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
