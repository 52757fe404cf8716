/*
 * Keeps one full-screen floating view attached to the decor view of whichever Activity last called
 * show, using static fields shared by all calls. show builds the view if needed, adds it at the
 * bottom, and clears detached. A repeat show detaches it from the old window and recurses to
 * attach a fresh one. hide removes it and resets all state.
 */
package com.tellelia.widget.globalaudio;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.library.R;

public class FloatingGlobalHelper {

    private static View floatingView;
    private static boolean detached = true;
    private static ViewGroup decorView;

    public static void hide() {

        // decorView is set only by show, so calling hide before show, or twice, does nothing.
        if (decorView == null) {
            return;
        }
        decorView.removeView(floatingView);
        floatingView = null;
        decorView = null;
        detached = true;
    }

    public static void show(final Activity activity) {

        if (detached) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (floatingView == null) {
                final Context context = activity;
                floatingView = new FloatingGlobalView(context);
                floatingView.setId(R.id.myview);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.BOTTOM;

            decorView.addView(floatingView, lp);

            detached = false;
        } else {
            // 已显示时先移除，再重新添加到当前Activity
            decorView.removeView(floatingView);
            // Dropping the view makes the recursive call build a new one whose context is the new
            // Activity.
            floatingView = null;
            detached = true;

            show(activity);
        }
    }
}
