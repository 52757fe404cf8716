/*
 * Inflates widget_open_message_notice into this layout and exposes its close icon and its
 * go-to-settings row through getters, so the owner attaches the click handling. It keeps no state
 * beyond these view references and the BaseActivity cast of the context, which it makes when the
 * context is one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class OpenMessageNoticeView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout layGoSetting;
    private ImageView imgClose;

    public OpenMessageNoticeView(Context context) {
        this(context, null);
    }

    public OpenMessageNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenMessageNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_open_message_notice, this);
        layGoSetting = (LinearLayout) findViewById(R.id.lay_go_setting);
        imgClose = findViewById(R.id.img_close);
    }

    /**
     * Set during init, which every constructor runs, so this is non-null once the view exists if
     * the layout has the id.
     */
    public ImageView getImgClose() {
        return imgClose;
    }

    public LinearLayout getLayGoSetting() {
        return layGoSetting;
    }
}
