/*
 * Header row with a "no choice" option: it inflates widget_release_header and reacts to taps on
 * that option once setData supplies a Handler. getImageNoChoose exposes the check mark so it can
 * be hidden from outside.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class ReleaseHealderView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout layNoChoose;
    private ImageView imageNoChoose;
    public ReleaseHealderView(Context context) {
        this(context, null);
    }

    public ReleaseHealderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseHealderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_release_header, this);
        layNoChoose = findViewById(R.id.lay_no_choose);
        imageNoChoose = findViewById(R.id.image_no_choose);
    }

    public ImageView getImageNoChoose() {
        return imageNoChoose;
    }

    /**
     * Until this runs, the option ignores taps. The listener shows the check mark first, then
     * sends a message whose only bundle entry is type "1". A handler that also receives
     * ReleaeFooterItemView messages can tell the two apart by this value, "1" here and "2" there.
     * Calling setData again replaces the listener.
     */
    public void setData(Handler handler){
        layNoChoose.setOnClickListener(v -> {
            imageNoChoose.setVisibility(VISIBLE);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            message.setData(bundle);
            handler.sendMessage(message);
        });
    }
}
