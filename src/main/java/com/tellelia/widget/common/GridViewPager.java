/*
 * ViewPager that takes any horizontal move larger than touchSlop away from its children and leaves
 * smaller moves to them. downX is recorded on each ACTION_DOWN and is the reference point for
 * every later move in that gesture.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.tellelia.utils.ScreenUtils2;

public class GridViewPager extends ViewPager
{
    private float downX;
    private final float minSwipeDp=3;
    private int touchSlop;

    public GridViewPager(Context context)
    {
        super(context);
        touchSlop = ScreenUtils2.dp2px(context, 3.0F);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // After recording the position, the down event still falls through to super, so the
            // ViewPager sees the start of the gesture.
            downX = event.getX();
        }

        // small horizontal moves are left to the children, larger ones are intercepted
        if(event.getAction() == MotionEvent.ACTION_MOVE)
        {
            float dx = event.getX() - downX;

            // With a touchSlop of 6 px, a dx of -4 leaves the gesture with the child and a dx of 7
            // intercepts it. Vertical motion is never checked.
            if(Math.abs(dx) < touchSlop) {
                return false;
            }
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
