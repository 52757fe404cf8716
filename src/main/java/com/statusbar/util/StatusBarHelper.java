/*
 * Works on Android 5.0 and above only; below that, and for a null activity, every public method
 * returns without change. setTranslucentForView, and the methods that just forward to it, let the
 * content lay out under a status bar tinted black. They then shift one view down by the bar's
 * height, remembering it in a weak map so repeated calls shift it only once. setColor instead
 * colours the bar with a colour darkened by a black layer, leaving the layout flags alone.
 */
package com.statusbar.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 状态栏工具
 * setTranslucentForView (and its other names below) lets the page draw under the status bar,
 * tints the bar black with the given alpha (0 to 255) and moves offsetView down by the bar's
 * height, so a picture can reach the top while the title stays below the bar.
 */
public class StatusBarHelper {
    /**
     * Holds the views already shifted; weak keys let a view be collected with its screen, and the
     * value is never read.
     */
    private static final Map<View, Boolean> OFFSET_VIEWS = new WeakHashMap<>();

    public static void setTranslucentForView(Activity activity, int statusBarAlpha, View offsetView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, hence this pair before setting the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Out-of-range alpha is clamped: 300 gives 255, an opaque black bar, and -5 gives 0, a
        // fully clear one.
        int alpha = Math.max(0, Math.min(255, statusBarAlpha));
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        View decor = window.getDecorView();
        // The flags are added to those already set, so others the window holds are kept.
        // LAYOUT_FULLSCREEN lets content lie under the bar, and LAYOUT_STABLE keeps the insets
        // from changing as bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        addOffset(activity, offsetView);
    }

    public static void adaptStatusBar(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void apply(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void applyPaddingTo(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void applyStatusBar(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void applyTranslucent(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setLightMode(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setMode(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setOffsetView(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setStatusBar(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setStatusBarHeight(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setStatusBarMode(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setStatusBarStyle(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setTranslucent(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setTransparentForView(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    public static void setup(Activity activity, int statusBarAlpha, View offsetView) {
        setTranslucentForView(activity, statusBarAlpha, offsetView);
    }

    /**
     * Colours the status bar; the page stays below it.
     */
    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Colours the status bar, darkened by a black layer of the given alpha (0 to 255).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    private static int darken(int color, int alpha) {
        // Alpha 0 or below returns the colour unchanged, which is what setColor(activity, color)
        // relies on.
        if (alpha <= 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded: rgb(200, 100, 50) with alpha 51
        // gives a = 0.8 and rgb(160, 80, 40), and the colour's own alpha is kept.
        float a = 1 - Math.min(255, alpha) / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Adds the status bar's height to the view's top margin, once per view.
     */
    private static void addOffset(Activity activity, View offsetView) {
        if (offsetView == null || OFFSET_VIEWS.containsKey(offsetView)) {
            return;
        }
        ViewGroup.LayoutParams lp = offsetView.getLayoutParams();
        // Views in a margin-capable parent are moved with their top margin; any other view gets
        // the height as extra top padding, which moves its content rather than the view.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += statusBarHeight(activity);
            // Setting the params again makes the view lay out with the new margin.
            offsetView.setLayoutParams(mlp);
        } else {
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + statusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
        OFFSET_VIEWS.put(offsetView, Boolean.TRUE);
    }

    private static int statusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimen is missing, in which case addOffset still marks the
        // view but does not move it.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
