/*
 * A three-column grid that holds one RecipesClassItemTwoView per child category, rebuilt on each
 * setData call.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class RecipesClassTwoView extends GridLayout {
    private BaseActivity view;
    private RecipesClassItemTwoView recipesClassItemView;
    public String cat_id;


    public RecipesClassTwoView(Context context) {
        this(context, null);
    }

    public RecipesClassTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setColumnCount(3);

    }


    /**
     * removeAllViews runs first so a new list replaces the old cells. cat_id is overwritten on
     * every pass and finishes as the final entry's id. An empty list keeps its previous value, and
     * a null list throws.
     */
    public void setData(List<RecipesClass.ChildBean> data) {
        removeAllViews();
        for (RecipesClass.ChildBean childBean : data) {
            recipesClassItemView = new RecipesClassItemTwoView(getContext());
            addView(recipesClassItemView);
            recipesClassItemView.setData(childBean);
            cat_id = recipesClassItemView.getCat_id();

        }


    }

}
