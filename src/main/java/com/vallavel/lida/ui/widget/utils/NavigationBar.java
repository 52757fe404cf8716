/*
 * Turns a placeholder TextView into a spacer the height of the status bar, so content laid out
 * below it clears a drawn-over status bar. Below API 19 the spacer is hidden instead.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.utils.ScreenUtils2;

public class NavigationBar {

    /**
     * 状态栏占位：API 19 以下隐藏，否则高度设为状态栏高度。
     * @param mContext
     */
    public static void initNavigationBar(final Context mContext, TextView view_navigation_bar) {
        if (Build.VERSION.SDK_INT < 19) {
            view_navigation_bar.setVisibility(View.GONE);
        }else {
            int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
            // The cast requires the view's parent to be a LinearLayout; any other parent type
            // throws here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_navigation_bar.getLayoutParams();
            params.height = statusBarHeight;
            view_navigation_bar.setLayoutParams(params);
            view_navigation_bar.setVisibility(View.VISIBLE);
        }

    }



}
