/*
 * Measures the soft keyboard height by means of an invisible popup that spans the activity's
 * content view and resizes when the keyboard opens. On each global layout pass, the popup compares
 * the display height with the bottom of its visible frame and reports the difference to the
 * listener, together with the current orientation. Call showPopup once the content view is
 * attached, register a listener with setKeyboardListener, and call hidePopup to stop the reports
 * and dismiss the popup.
 */
package com.vallavel.lida.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.vallavel.lida.R;

public class KeyboardPopupWindow extends PopupWindow {

    private View popupView;
    private View anchorView;
    private Activity activity;
    /**
     * These two fields hold the last nonzero height measured in each orientation; zero readings do
     * not overwrite them.
     */
    private int portraitKeyboardHeight;
    private int landscapeKeyboardHeight;
    private KeyboardHeightListener listener;

    public KeyboardPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(popupView);
        // Resize with the soft keyboard and keep it visible
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        // A zero width keeps the popup invisible, and the full height lets its visible frame
        // bottom follow the top of the keyboard.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Layout passes can arrive at any time while the popup is attached, so the check
                // runs before measuring.
                if (popupView != null) {
                    updateKeyboardHeight();
                }
            }
        });
    }

    private void notifyHeightChanged(int height, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(height, orientation);
        }
    }

    private int currentOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void updateKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int orientation = currentOrientation();
        // For example, a 1920-pixel display with a visible frame ending at 1100 gives 820; with
        // the keyboard closed the bottom equals the display height, giving 0.
        int keyboardHeight = screenSize.y - rect.bottom;
        // A closed keyboard is reported as 0 without touching the stored per-orientation heights.
        if (keyboardHeight == 0) {
            notifyHeightChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            notifyHeightChanged(portraitKeyboardHeight, orientation);
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            notifyHeightChanged(landscapeKeyboardHeight, orientation);
        }
    }

    public void showPopup() {
        // Showing without a window token would throw, so before attachment this call does nothing;
        // it also does nothing if the popup is already showing.
        if (!isShowing() && anchorView.getWindowToken() != null) {
            // A fully transparent background keeps the popup from being seen.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
    public void setKeyboardListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void hidePopup() {
        // The listener is cleared before dismiss, so layout passes during teardown report nothing.
        listener = null;
        dismiss();
    }


}
