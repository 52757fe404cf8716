/*
 * Inflates a fixed comments layout into this LinearLayout when it is built. It has no setters or
 * getters, so all of its content comes from the layout resource.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class DynamicDetialsCommentsNormalView extends LinearLayout {
    private BaseActivity callback;

    public DynamicDetialsCommentsNormalView(Context context) {
        this(context, null);
    }

    public DynamicDetialsCommentsNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetialsCommentsNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is kept as callback only when it is a BaseActivity; with any other context
        // callback stays null.
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dynamic_detials_comments_normal, this);
    }
}
