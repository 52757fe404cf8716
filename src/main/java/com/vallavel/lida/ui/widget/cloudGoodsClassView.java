/*
 * Switches between two alternative containers in widget_goods_class. init inflates the layout and
 * caches both containers, and setType shows exactly one of them.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class cloudGoodsClassView extends LinearLayout {
    /**
     * Set only when the context is a BaseActivity, otherwise null.
     */
    private BaseActivity view;

    private LinearLayout layTwo;
    private LinearLayout layOne;

    public cloudGoodsClassView(Context context) {
        this(context, null);
    }

    public cloudGoodsClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public cloudGoodsClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.widget_goods_class, this);
        layTwo = findViewById(R.id.lay_two);
        layOne = findViewById(R.id.lay_one);
    }


    /**
     * Only the exact string "1" shows layOne. Any other value, including null, shows layTwo,
     * because "1".equals(null) is false.
     */
    public void setType(String value) {
        if ("1".equals(value)) {
            layTwo.setVisibility(GONE);
            layOne.setVisibility(VISIBLE);
        } else {
            layTwo.setVisibility(VISIBLE);
            layOne.setVisibility(GONE);
        }

    }
}
