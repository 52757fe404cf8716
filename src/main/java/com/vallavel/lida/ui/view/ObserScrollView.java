/*
 * ScrollView that forwards each scroll position change, with the new and old offsets, to one
 * listener set through setOnScollChangedListener; a later call replaces it and null stops the
 * reports.
 */
package com.vallavel.lida.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its OnScrollChangedListener.
 */
public class ObserScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ObserScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public ObserScrollView(Context context) {
        super(context);
    }

    public ObserScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView handling runs first, then the listener gets the same x, y and old values;
        // nothing is sent while no listener is set.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
