/*
 * Holds the Activity whose window alpha is lowered while the popup shows and set back to 1 when
 * the popup is dismissed. The constructor installs the PopupWindow's own dismiss listener once.
 * setOnDismissListener is overridden to only store the caller's listener, which that installed
 * listener runs after restoring the alpha. showAtAnchorView measures the content without limits,
 * turns the two position codes into offsets, and shows the popup as a drop-down.
 */
package com.vallavel.lida.ui.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view. showAtAnchorView takes a vertical position
 * (CENTER 0, ABOVE 1, BELOW 2, ALIGN_TOP 3, ALIGN_BOTTOM 4) and a horizontal one (CENTER 0,
 * LEFT 1, RIGHT 2, ALIGN_LEFT 3, ALIGN_RIGHT 4). Built with Builder; the screen behind is dimmed
 * to the Builder's alpha while it shows.
 */
public class SmartPopupWindow extends PopupWindow {

    private final Activity activity;
    private float alpha = 1f;
    private OnDismissListener onDismissListener;

    private SmartPopupWindow(Activity activity, View contentView) {
        // Created focusable and sized to wrap its content; setOutsideTouchDismiss can change
        // focusability later.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
        super.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only stores the listener instead of passing it to super, so the alpha reset installed in
        // the constructor stays in place.
        this.onDismissListener = onDismissListener;
    }

    private void setWindowAlpha(float value) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = value;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        // Does nothing if the anchor is null or not yet attached to a window.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = getContentView();
        // Measured without limits, so the width and height below are the content's natural size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        // The horizontal offset is measured from the anchor's left edge. For a 100 px anchor and a
        // 60 px popup: LEFT gives -60, RIGHT 100, ALIGN_LEFT 0, ALIGN_RIGHT 40, and CENTER 20.
        switch (horizontalPos) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - width;
                break;
            default:
                x = (anchor.getWidth() - width) / 2;
                break;
        }
        // Offsets are from the anchor's bottom-left corner, where showAsDropDown places the popup.
        int y;
        // For a 40 px tall anchor and a 30 px popup: ABOVE gives -70, so the popup's bottom meets
        // the anchor's top; BELOW gives 0, ALIGN_TOP -40, ALIGN_BOTTOM -30, and CENTER -35, which
        // lines up the two centres.
        switch (verticalPos) {
            case 1:
                y = -anchor.getHeight() - height;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -height;
                break;
            default:
                y = -(anchor.getHeight() + height) / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
        // Dimmed after showing; the dismiss listener installed in the constructor sets the alpha
        // back to 1.
        setWindowAlpha(alpha);
    }

    public static class Builder {
        private final SmartPopupWindow window;

        private Builder(Activity activity, View contentView) {
            window = new SmartPopupWindow(activity, contentView);
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        public Builder setAlpha(float alpha) {
            // Only stored here; it is applied at the next showAtAnchorView.
            window.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            // Both flags follow the one argument, so passing false also makes the popup
            // unfocusable.
            window.setOutsideTouchable(dismiss);
            window.setFocusable(dismiss);
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            // Returns the one window made in the Builder's constructor, so calling this again
            // returns the same instance.
            return window;
        }
    }
}
