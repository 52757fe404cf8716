/*
 * Converts dp and sp to pixels with the display metrics of the context's resources, and reports
 * screen, status bar and navigation bar sizes. It also sets an Activity to draw under a
 * transparent status bar. The bar heights are read by name from the platform's own dimen
 * resources.
 */
package com.tellelia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.utils.NavigationBarUtils;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 is 28.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dipToPx(Context context, float dp) {
        // Unlike dp2px, this keeps the fraction.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also follows the user's font size setting, so text sizes grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimenByName(context, "status_bar_height");
    }

    /**
     * Height of the navigation bar at the bottom of the screen, 0 where there is none.
     */
    public static int getBottomBarHeight(Context context) {
        int showId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // Gesture navigation, or a platform flag saying the bar is not shown, gives 0; if that
        // flag resource does not exist, the bar height is returned.
        if (NavigationBarUtils.navigationGestureEnabled(context)
                || showId > 0 && !context.getResources().getBoolean(showId)) {
            return 0;
        }
        return dimenByName(context, "navigation_bar_height");
    }

    private static int dimenByName(Context context, String name) {
        int resId = context.getResources().getIdentifier(name, "dimen", "android");
        // A name the platform does not define gives 0 rather than a failed resource lookup.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Lets the content of an Activity draw under a transparent status bar.
     */
    public static void handleStatusBar(Context context) {
        // Only an Activity has a window to change, and setting the status bar color needs API 21.
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // The translucent flag is cleared, and the bar background flag is added, so that the color
        // set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The existing visibility flags are kept; the layout flags let content lay out under the
        // status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
