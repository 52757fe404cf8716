/*
 * A highlight overlay for a condition screen. It inflates its layout, exposes its forward text
 * view, and lets callers resize its frame. Empty tap listeners make the overlay and its inner
 * layout absorb taps.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.utils.ScreenUtils2;

public class HightLightConditionView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout lay;
    private FrameLayout frame;
    private TextView tvZhuanfa;

    public HightLightConditionView(Context context) {
        this(context, null);
    }

    public HightLightConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_height_light_condition, this);
        lay = (LinearLayout) findViewById(R.id.lay);
        frame = (FrameLayout) findViewById(R.id.frame);
        tvZhuanfa = (TextView) findViewById(R.id.tv_zhuanfa);
        initListener();
    }

    boolean isFirst;


    private void initListener() {
        // An empty listener still marks the view clickable. Taps on the overlay and on lay are
        // therefore consumed and do not reach views beneath.
        setOnClickListener(v -> {
        });

        lay.setOnClickListener(v -> {
        });
    }

    /**
     * Callers use this to set text or listeners on the tv_zhuanfa view.
     */
    public TextView getTvZhuanfa() {
        return tvZhuanfa;
    }

    /**
     * h is in dp and is converted by ScreenUtils2.dp2px before it becomes the frame's height. The
     * raw value is also written to the error log on each call.
     */
    public void setHeight(int h) {
        Log.e("Dasakhd", h + "");
        ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
        layoutParams.height = ScreenUtils2.dp2px(getContext(), h);
        // Reassigning the params makes the frame lay out again, so the new height takes effect.
        frame.setLayoutParams(layoutParams);
    }
}
