/*
 * A ViewPager that takes over a touch gesture only once the finger has moved far enough sideways,
 * leaving shorter moves to its children. The constructors convert MINIMUM_DISTANCE from dp to
 * pixels, and onInterceptTouchEvent measures each move against the x recorded at the down event.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tellelia.utils.ScreenUtils2;

public class GridViewPager extends ViewPager {

    private final float MINIMUM_DISTANCE = 3;
    private int distance;
    private float xPosition;

    public GridViewPager(Context context) {
        super(context);
        distance = ScreenUtils2.dpToPx(context, MINIMUM_DISTANCE);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = ScreenUtils2.dpToPx(context, MINIMUM_DISTANCE);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xPosition = event.getX();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float mCurretXPosition = event.getX();
                // E.g. with distance 9 px and a down at x=100, a move to 104 stays with the
                // children while a move to 112 is intercepted; vertical motion is never measured.
                if ((Math.abs(mCurretXPosition - xPosition)) < distance) {//当水平移动的距离太短的时候，将事件传递给父布局View
                    intercepted = false;//忽略
                } else {
                    intercepted = true;
                }

                break;
            default:
                intercepted = super.onInterceptTouchEvent(event);
                break;
        }


        return intercepted;


    }


}
