/*
 * Inflates the widget_footer layout into this LinearLayout, forming the fixed top row that
 * ReleaeFooterView puts above its item rows. The hosting BaseActivity is cached when the context
 * is one. The class has no public methods beyond its constructors.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class ReleaeFooterHeaderView extends LinearLayout {
    private ImageView imageChoose;
    private BaseActivity view;
    private TextView tvTitle;

    private LinearLayout linearLayout;

    /**
     * The shorter constructors chain with null attrs and default style 0, so every path runs init
     * exactly once.
     */
    public ReleaeFooterHeaderView(Context context) {
        this(context, null);
    }

    public ReleaeFooterHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_footer, this);
    }


}
