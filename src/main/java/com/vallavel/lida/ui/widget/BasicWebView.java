/*
 * A WebView that, on every touch it receives, first tells its parents they may intercept touches
 * again.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class BasicWebView extends WebView {
    private float oldY=0;

    public BasicWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasicWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passing false lifts any earlier disallow request up the parent chain, so an enclosing
        // scrolling parent can take the gesture back.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(event);
    }

}
