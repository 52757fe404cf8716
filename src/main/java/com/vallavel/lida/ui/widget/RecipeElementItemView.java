/*
 * Shows one recipe element as a name and a value by inflating a two-label layout into this view;
 * setElement writes both strings straight into the labels.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class RecipeElementItemView extends BaseLinearLayout {

    private BaseActivity view;

    private TextView tvName;

    private TextView tvValue;

    public RecipeElementItemView(Context context) {
        this(context, null);
    }

    public RecipeElementItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeElementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Inflation must come before the lookups, since findViewById only searches children
        // already attached to this view.
        inflate(context, R.layout.widget_recipe_element_view, this);

        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);
    }

    /**
     * Writes both labels on every call, so a null or empty argument blanks that label instead of
     * keeping the old text.
     */
    public void setElement(String name, String value) {
        tvName.setText(name);
        tvValue.setText(value);
    }
}
