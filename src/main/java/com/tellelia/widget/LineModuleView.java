/*
 * Paints a grey band only when the layout gave no background, and sizes itself in onMeasure from
 * the parent's specs alone, ignoring content and padding.
 */
package com.tellelia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Grey band that separates two modules of a page; 8dp high unless its layout params say otherwise.
 */
public class LineModuleView extends View {

    public LineModuleView(Context context) {
        this(context, null);
    }

    public LineModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes all the width the parent offers for both match_parent and wrap_content; only an
        // unspecified width gives 0.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact height, such as a fixed dp value, is kept; wrap_content gets 8dp, which at
        // density 2.75 is 22px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setMeasuredDimension(width, height);
    }
}
