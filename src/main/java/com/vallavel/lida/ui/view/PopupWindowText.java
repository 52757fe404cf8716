package com.vallavel.lida.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small popup (such as a "copy" bubble) that shows the given view centred just above an anchor;
 * a touch outside closes it.
 */
public class PopupWindowText {

    private final View contentView;
    private PopupWindow popupWindow;

    public PopupWindowText(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Shows the popup over the anchor, or below it when there is no room above.
     */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int xOff = (anchor.getWidth() - width) / 2;
        if (location[1] >= height) {
            popupWindow.showAsDropDown(anchor, xOff, -anchor.getHeight() - height);
        } else {
            popupWindow.showAsDropDown(anchor, xOff, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The window shown by show, or null before that.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
