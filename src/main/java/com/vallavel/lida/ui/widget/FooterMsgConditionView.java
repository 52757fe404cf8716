/*
 * Footer that inflates footer_msg_condtion into itself and hands its "more" text view and a linear
 * container to the owner through getters, so the owner sets their text, clicks and content. The
 * BaseActivity reference is kept only when the Context is one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class FooterMsgConditionView extends LinearLayout {
    private BaseActivity view;
    private LinearLayout linear;
    private TextView tvMore;


    public FooterMsgConditionView(Context context) {
        this(context, null);
    }

    public FooterMsgConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterMsgConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        // The children exist only after this inflate, which is why the lookups follow it.
        inflate(context, R.layout.footer_msg_condtion, this);
        tvMore = findViewById(R.id.tv_more);
        linear = findViewById(R.id.linear);
    }

    public LinearLayout getLinear() {
        return linear;
    }

    public TextView getTvMore() {
        return tvMore;
    }
}
