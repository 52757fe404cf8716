/*
 * Shows one name and value pair as two text views; NutritionElementView creates one of these per
 * element and fills it through setElement.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * 产品元素
 */
public class NutritionElementItemView extends BaseLinearLayout {
    private TextView tvName;
    private TextView tvValue;

    private BaseActivity view;

    public NutritionElementItemView(Context context) {
        this(context, null);
    }

    public NutritionElementItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionElementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Keeps the activity only when the context is a BaseActivity; any other context leaves it
        // null.
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        inflate(context, R.layout.widget_nutrition_element_view, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvValue = (TextView) findViewById(R.id.tv_value);
    }

    /**
     * Both strings are shown as given, and calling again overwrites the previous pair.
     */
    public void setElement(String name, String value) {
        tvName.setText(name);
        tvValue.setText(value);
    }

}
