/*
 * Inflates a fixed error layout into this LinearLayout when it is built and gives one of its
 * children an empty click listener. Nothing else is exposed to callers.
 */
package com.vallavel.lida.ui.widgetfile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class DynamicDetialsErrorView extends LinearLayout {
    private BaseActivity callback;

    public DynamicDetialsErrorView(Context context) {
        this(context, null);
    }

    public DynamicDetialsErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetialsErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // callback stays null whenever the hosting context is not a BaseActivity.
        if (context instanceof BaseActivity) {
            callback = (BaseActivity) context;
        }
        // Inflation must come first, because the findViewById call below searches this view's
        // children, which exist only after the layout is attached.
        inflate(context, R.layout.widget_dynamic_detials_error, this);
        // Swallows clicks on this area without further action.
        findViewById(R.id.hide_linear).setOnClickListener(v -> {
        });
    }
}
