/*
 * Inflates a two-text row that shows a dish name beside a number. setData writes both strings
 * directly. The BaseActivity reference is kept only when the context is one.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

public class DishColumnView extends LinearLayout {
    private TextView dishname;
    private TextView dishnum;
    private BaseActivity view;

    public DishColumnView(Context context) {
        this(context, null);
    }

    public DishColumnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_dish_column, this);
        dishname = (TextView) findViewById(R.id.tv_dish_name);
        dishnum = (TextView) findViewById(R.id.tv_dish_num);
    }

    /**
     * Both values go straight to setText without formatting; a null argument leaves that TextView
     * blank.
     */
    public void setData(String name,String number){
        dishname.setText(name);
        dishnum.setText(number);
    }
}
