/*
 * A FrameLayout with the three standard constructors that also implements a touch listener. The
 * listener returns false for every event, so it never consumes a touch and normal dispatch carries
 * on.
 */
package com.vallavel.lida.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout implements View.OnTouchListener {

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false marks the event as not handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
