/*
 * A web page header bar inflated from widget_webhead, with back, close, title and share controls.
 * It sets no listeners and no text itself. Callers fetch each control through its getter and
 * attach the behavior and content.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class WebHeadView extends LinearLayout {

    /**
     * Set only when the context is a BaseActivity.
     */
    private BaseActivity view;
    private LinearLayout linear;
    private ImageView imageBack;
    private ImageView ivClose;
    private TextView tvTitle;
    private ImageView ivShare;


    public WebHeadView(Context context) {
        this(context, null);
    }

    public WebHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // The references below point into this inflated layout, so each getter returns the very
        // view shown on screen.
        inflate(context, R.layout.widget_webhead, this);
        linear = (LinearLayout) findViewById(R.id.linear);
        imageBack = (ImageView) findViewById(R.id.image_back);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivShare = (ImageView) findViewById(R.id.iv_share);
    }

    public ImageView getImageBack() {
        return imageBack;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    /**
     * Returns the linear container found in widget_webhead.
     */
    public LinearLayout getLinear() {
        return linear;
    }
}
