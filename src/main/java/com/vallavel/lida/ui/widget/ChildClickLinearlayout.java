/*
 * A linear layout that intercepts every touch by default, so its children receive none until
 * setChildClickable(true) is called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ChildClickLinearlayout extends BaseLinearLayout {
    /**
     * Set only when the context is a BaseActivity; null otherwise.
     */
    private BaseActivity view;
    /**
     * Starts false, so children are blocked from the very first touch.
     */
    private boolean childClickable=false;

    public ChildClickLinearlayout(Context context) {
        this(context, null);
    }

    public ChildClickLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildClickLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }

    }
    /**
     * The flag is read on every intercept check, so a change takes effect from the next touch
     * event.
     */
    public void setChildClickable(boolean click){
        childClickable=click;
    }

    // Children only receive touches when child clicks are enabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !childClickable;
    }
}
