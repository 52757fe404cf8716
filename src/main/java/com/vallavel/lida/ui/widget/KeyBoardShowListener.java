package com.vallavel.lida.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window and tells its listener whenever the soft keyboard appears or goes
 * away (the visible part of the window shrinks by more than a quarter of the screen).
 */
public class KeyBoardShowListener {

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * The context is the screen the listener is made for; the window watched is the one passed to
     * setKeyboardListener.
     */
    public KeyBoardShowListener(Context context) {
    }

    /**
     * Starts watching the given activity's window.
     */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity == null ? null : activity.findViewById(android.R.id.content);
        if (root == null || listener == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasShown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                boolean shown = screenHeight - visible.height() > screenHeight / 4;
                if (shown != wasShown) {
                    wasShown = shown;
                    listener.onVisibilityChanged(shown);
                }
            }
        });
    }
}
