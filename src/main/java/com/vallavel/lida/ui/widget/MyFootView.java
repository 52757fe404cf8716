/*
 * A plain footer view that inflates the my_footview layout into itself when it is built. It
 * exposes no data methods.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class MyFootView extends LinearLayout {
    private BaseActivity view;

    public MyFootView(Context context) {
        this(context, null);
    }

    public MyFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The context is kept only when it is a BaseActivity. Inflation happens in every case.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.my_footview,this);
    }
}
