/*
 * Vertical list that builds one ItemFoodView for each Food entry every time setData is called.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.Food;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class FoodsListView extends BaseLinearLayout {
    private BaseActivity view;


    public FoodsListView(Context context) {
        this(context, null);
    }

    public FoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<Food> data) {
        // Clearing first makes repeated calls replace the rows instead of appending to them; a
        // null list leaves the view empty.
        removeAllViews();
        if (data != null) {
            for (Food bean : data) {
                ItemFoodView child = new ItemFoodView(getContext());
                // Each child is attached before setFoods fills it, and every row is filled with
                // true as the second argument.
                addView(child);
                child.setFoods(bean, true);
            }
        }
    }

}
