/*
 * Submit button wrapper that inflates a layout holding one TextView button and configures it from
 * XML attributes. These are an optional label and an enabled flag that defaults to true. Callers
 * get the button through getRectCommit to attach their own click handling.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

/**
 * des:通用的提交按钮
 */

public class CommonCommitView extends LinearLayout {
    private BaseActivity view;
    private TextView btButton;

    public CommonCommitView(Context context) {
        this(context, null);
    }

    public CommonCommitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCommitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_common_commit, this);
        btButton = (TextView) findViewById(R.id.bt_button);
        //默认显示的按钮内容
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CommonCommitView);
        // Indexes 1 and 0 are positions in the R.styleable.CommonCommitView array, so changing
        // that array changes which attribute each read gets. An empty or missing label keeps the
        // text from the layout.
        String buttonText = typedArray.getString(1);
        boolean time = typedArray.getBoolean(0, true);
        // Recycled after the last read; the TypedArray must not be used after this point.
        typedArray.recycle();
        if (!TextUtils.isEmpty(buttonText)) {
            btButton.setText(buttonText);
        }
        if (!time) {
            btButton.setEnabled(false);
        } else {
            btButton.setEnabled(true);
        }
    }

    public TextView getRectCommit() {
        return btButton;
    }
}
