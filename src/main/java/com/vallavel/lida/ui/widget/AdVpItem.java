/*
 * A LinearLayout that inflates ad_vp_item into itself and exposes its image and description views
 * so that a host can fill them. All three constructors chain to the last one, which runs init
 * once.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class AdVpItem extends LinearLayout {
    private BaseActivity view;
    private ImageView img;
    private TextView tvDesc;

    public AdVpItem(Context context) {
        this(context, null);
    }

    public AdVpItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVpItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The host is kept only when the context itself is a BaseActivity; any other context
        // leaves view null.
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // The views are looked up only after inflate has attached the layout to this view.
        inflate(context, R.layout.ad_vp_item, this);
        img = (ImageView) findViewById(R.id.img);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    public ImageView getImg() {
        return img;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }
}
