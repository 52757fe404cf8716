/*
 * An error placeholder for web content, inflated from widget_webview_error_view. It sets no click
 * handling itself; getRectRefresh exposes the refresh button so the holder can attach the reload
 * action.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.shapview.RectButton;

public class WebviewErrorView extends LinearLayout {

    private BaseActivity view;
    private RectButton rectRefresh;

    public WebviewErrorView(Context context) {
        this(context, null);
    }

    public WebviewErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebviewErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        // rectRefresh must be looked up after this inflate, because it lives in the inflated
        // layout.
        inflate(context, R.layout.widget_webview_error_view, this);
        rectRefresh = (RectButton) findViewById(R.id.rect_refresh);
    }

    /**
     * Returns the same button instance on every call.
     */
    public RectButton getRectRefresh() {
        return rectRefresh;
    }
}
