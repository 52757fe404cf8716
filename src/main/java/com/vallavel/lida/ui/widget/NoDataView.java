/*
 * Placeholder view that shows a hint text. The text can be set from a layout attribute and changed
 * later through getTvHite.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.AppAttrs;
import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

/**
 * 缺省页
 */
public class NoDataView extends LinearLayout {
    private BaseActivity view;
    private TextView tvHite;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
       this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof BaseActivity)this.view = (BaseActivity) context;
        inflate(context, R.layout.widget_no_data, this);
        // Reads index 0 of the NoDataView styleable. The array is recycled right after that single
        // read and must not be used afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.NoDataView);
        tvHite = (TextView) findViewById(R.id.tv_hite);

        String str = a.getString(0);
        a.recycle();
        // A null or empty attribute leaves the inflated layout's own hint text in place.
        if (!TextUtils.isEmpty(str)){
            tvHite.setText(str);
        }
    }
    public TextView getTvHite() {
        return tvHite;
    }
}
