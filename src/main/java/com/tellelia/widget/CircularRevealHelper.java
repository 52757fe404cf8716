/*
 * Starts a circular reveal on a view, centred at the given x and half of dp2px(48) down, growing
 * from zero to a radius that reaches the farthest corner of a strip that tall across the screen
 * width.
 */
package com.tellelia.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tellelia.utils.ScreenUtils2;

public class CircularRevealHelper {
    /**
     * Call only on API 21 or later, where createCircularReveal exists; the annotation does not
     * check this at run time.
     */
    @TargetApi(21)
    public static void reveal(View verticalScrollView, int x, int duration){
        int y = ScreenUtils2.dp2px(verticalScrollView.getContext(), 48) / 2;
        Point size = new Point();
        WindowManager wm = (WindowManager) verticalScrollView.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        // Example: screen width 1080 and x 300 give 780; if dp2px returns 144, y is 72 and the end
        // radius is hypot(780, 72), about 783.
        int finalRadius = Math.max(x, size.x - x);
        int yfinalRadius = y;
        Animator anim = ViewAnimationUtils.createCircularReveal(verticalScrollView, x, y, 0, (float) Math.hypot(finalRadius, yfinalRadius));
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        // Made visible before start so the growing circle is drawn.
        verticalScrollView.setVisibility(View.VISIBLE);
        anim.start();
    }
}
