/*
 * Shows a count and a button whose press is reported to a Handler, with two setup methods that
 * give the button different actions.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.shapview.RectButton;

public class NeedTextFirstView extends LinearLayout {

    private RelativeLayout relative;

    private TextView tvSay;

    private RectButton button;

    private TextView tvCount;

    private BaseActivity view;

    public NeedTextFirstView(Context context) {
        this(context, null);
    }

    public NeedTextFirstView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTextFirstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widght_need_first, this);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tvSay = (TextView) findViewById(R.id.tv_say);
        button = (RectButton) findViewById(R.id.button);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    public void setData(String count, Handler handler) {
        tvCount.setText(count);
        // Sends what value 3 and also posts EventMessage code 36 on the RxBus singleton, so both
        // the Handler's owner and bus subscribers learn of the press.
        button.setOnClickListener(view -> {
            handler.sendEmptyMessage(3);
            RxBus.getInstance().post(new EventMessage(36,"111"));
        });
    }

    /**
     * Leaves tvCount unchanged and replaces any listener set by setData, so whichever of the two
     * methods was called last decides what the button does. Here a press only sends what value 6.
     */
    public void setData2(String count, Handler handler) {
        button.setOnClickListener(view -> {
            handler.sendEmptyMessage(6);
        });
    }
}
