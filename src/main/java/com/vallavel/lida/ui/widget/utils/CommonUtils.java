/*
 * Changes how fast an AutoScrollViewPager moves between pages by using reflection to swap
 * ViewPager's private mScroller field for a FixedSpeedScroller with an accelerating interpolator
 * and the given duration in milliseconds.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import com.vallavel.lida.ui.view.FixedSpeedScroller;
import com.tellelia.widget.AutoScrollViewPager;

import java.lang.reflect.Field;

public class CommonUtils {
    private static FixedSpeedScroller mScroller = null;
    //利用反射控制ViewPager滑动速度
    public static void controlViewPagerSpeed(Context context, AutoScrollViewPager mViewPager,int duration) {
        try {

            Field mField = ViewPager.class.getDeclaredField("mScroller");

            mField.setAccessible(true);
            mScroller = new FixedSpeedScroller(context,  new AccelerateInterpolator());
            mScroller.setDuration(duration);
            // Any failure, such as the field not being found, is only printed, and the pager keeps
            // its own scroller.
            mField.set(mViewPager, mScroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
