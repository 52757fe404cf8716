/*
 * Caps a RecyclerView's height at a dimension read from its XML attributes. When the cap is
 * positive, onMeasure swaps the parent's height spec for an AT_MOST spec of that size; otherwise
 * the parent's spec is used unchanged.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.vallavel.lida.AppAttrs;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels. It stays 0, meaning no cap, with the one-argument constructor or when
     * the attribute is absent.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.MaxHeightRecyclerView);
        // index of the first attribute in the styleable
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with a cap of 300 px, any incoming height spec becomes AT_MOST 300, so the list
        // is at most 300 px tall.
        super.onMeasure(widthSpec, mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec);
    }
}
