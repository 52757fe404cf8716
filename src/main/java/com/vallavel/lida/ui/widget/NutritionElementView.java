/*
 * Lists product elements by appending one NutritionElementItemView per name below the inflated
 * widget_nutrition_element layout.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * 产品元素
 */
public class NutritionElementView extends BaseLinearLayout {

    private BaseActivity view;

    public NutritionElementView(Context context) {
        this(context, null);
    }

    public NutritionElementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) this.view = (BaseActivity) context;
        inflate(context, R.layout.widget_nutrition_element, this);
    }

    /**
     * names and values are paired by index, so values needs at least as many entries as names.
     * Example: names [a, b] with values [x, y] adds rows a/x then b/y. A null names list adds
     * nothing. Children already present are kept, so each call appends more rows.
     */
    public void setElements(List<String> names, List<String> values) {
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                NutritionElementItemView nutritionElementItemView = new NutritionElementItemView(getContext());
                addView(nutritionElementItemView);
                nutritionElementItemView.setElement(names.get(i), values.get(i));
            }
        }
    }
}
