/*
 * Plays a press animation and then clicks: 85% scale over 100 ms, back to full size over 100 ms,
 * then the listener gets the view.
 */
package com.tellelia.utils;

import android.view.View;

/**
 * Shrinks a tapped view a little and springs it back, then runs the click.
 */
public class ViewClickAnimator {
    private static final long DURATION = 100;
    private static final float SCALE = 0.85f;

    public void animateClick(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        // Stops an animation still running from an earlier tap, so that tap's pending end action
        // does not run.
        view.animate().cancel();
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(() -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }).start()).start();
    }
}
