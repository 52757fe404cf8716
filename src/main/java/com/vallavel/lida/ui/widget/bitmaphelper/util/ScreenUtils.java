package com.vallavel.lida.ui.widget.bitmaphelper.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * The height of the Activity's content area (the window without the status bar); the
     * screen height while the window is not laid out yet.
     */
    public static int getContentHeight(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null && content.getHeight() > 0) {
            return content.getHeight();
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.height() > 0) {
            return frame.height();
        }
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
