/*
 * A LinearLayout that applies the system window insets without the top inset. The status bar area
 * is therefore not added as top padding.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Zeroing the top before the super call keeps the left, right and bottom insets, so only
        // the top padding is dropped. The Rect passed in is changed in place.
        insets.top = 0;
        return super.fitSystemWindows( insets );
    }
}
