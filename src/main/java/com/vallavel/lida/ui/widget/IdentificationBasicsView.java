/*
 * Display-only block that shows an account, a level and a code in three text views. Construction
 * inflates widget_identtification_basics and caches the views, and setData writes all three in one
 * call.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class IdentificationBasicsView extends LinearLayout {
    private TextView tvAccount;
    private TextView tvLevel;
    private TextView tvCode;
    private BaseActivity view;
    
    public IdentificationBasicsView(Context context) {
        this(context, null);
    }
    
    public IdentificationBasicsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public IdentificationBasicsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) view = (BaseActivity) context;
        inflate(context, R.layout.widget_identtification_basics, this);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvCode = (TextView) findViewById(R.id.tv_code);
    }
    
    /**
     * Each call overwrites all three texts. The arguments are all plain strings, so the compiler
     * cannot catch a swap; callers must pass them in the order account, level, code.
     */
    public void setData(String account,String level,String code){
        tvAccount.setText(account);
        tvLevel.setText(level);
        tvCode.setText(code);
    }
}
