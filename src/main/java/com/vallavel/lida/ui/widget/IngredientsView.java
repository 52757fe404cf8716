/*
 * A single row of the food detail ingredient table. It inflates a layout that holds two
 * alternative lines, keeps only the second one visible, and lets setData write an ingredient name
 * and amount into it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;

/**
 * 食物详情成分
 */

public class IngredientsView extends LinearLayout {
    private LinearLayout lineOne;
    private LinearLayout lineTwo;
    private TextView dishName;
    private TextView dishNum;
    private BaseActivity view;

    public IngredientsView(Context context) {
        this(context, null);
    }

    public IngredientsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IngredientsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.table_item_view, this);
        lineOne = (LinearLayout) findViewById(R.id.line_one);
        lineTwo = (LinearLayout) findViewById(R.id.line_two);
        dishName = (TextView) findViewById(R.id.dish_name);
        dishNum = (TextView) findViewById(R.id.dish_num);
        // The layout holds two line styles, and this view always shows the second one.
        lineOne.setVisibility(GONE);
        lineTwo.setVisibility(VISIBLE);
    }

    /**
     * Both values are shown as given; a null or empty string leaves the cell blank.
     */
    public void setData(String name, String num) {
        dishName.setText(name);
        dishNum.setText(num);
    }
}
