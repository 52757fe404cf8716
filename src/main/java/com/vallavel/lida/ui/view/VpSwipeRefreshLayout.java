/*
 * Tracks each gesture from its down event. Once a drag has moved further sideways than vertically,
 * and by more than the touch slop, the layout stops intercepting for the rest of that gesture, so
 * the child keeps getting it. Every other event goes to SwipeRefreshLayout's own interception. The
 * start point and the flag are per-gesture state, reset on down, up and cancel.
 */
package com.vallavel.lida.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that holds a ViewPager: a mostly sideways drag is left to the pager instead
 * of starting a refresh.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The platform's scaled distance a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean pagerDragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Cleared here so that a sideways drag from the last gesture cannot block a new
                // vertical pull.
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, with a slop of 16, a move of dx 30 and dy 10 hands the gesture to
                // the pager, while dx 12 stays below the slop and leaves it to super. When dx
                // equals dy, super also decides.
                if (dx > touchSlop && dx > dy) {
                    pagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pagerDragging = false;
                break;
        }
        // Down, up and cancel events also reach super, so its own drag tracking stays in step with
        // the gesture.
        return super.onInterceptTouchEvent(ev);
    }
}
