/*
 * A NestedScrollView with no behaviour of its own: each constructor chains to the three-argument
 * one, init is empty and onScrollChanged only calls super.
 */
package com.tellelia.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.tellelia.common.mvp.BaseActivity;

public class VerticalScrollView extends NestedScrollView {
    private BaseActivity view;

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Keeps the given activity in the view field; no code in this class reads it.
     */
    public void setView(BaseActivity view) {
        this.view = view;
    }
}
