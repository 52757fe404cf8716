/*
 * A four-column grid with two ways to fill it. setData builds one RecipesClassItemView per child
 * category in list order. setDataManage places ManageItemView cells at explicit row and column
 * positions. Both clear earlier children first, so one call replaces the other's content instead
 * of mixing with it.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.ManageColumnEntity;
import com.vallavel.lida.ui.mvp.model.RecipesClass;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RecipesClassView extends GridLayout {
    private BaseActivity view;
    private RecipesClassItemView recipesClassItemView;
    public String cat_id;


    public RecipesClassView(Context context) {
        this(context, null);
    }

    public RecipesClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setColumnCount(4);
        // Width is MATCH_PARENT and height is WRAP_CONTENT. The FrameLayout constants are
        // inherited from ViewGroup.LayoutParams, so any LayoutParams class yields the same values.
        setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    }


    public void setData(List<RecipesClass.ChildBean> data) {
        removeAllViews();
        for (RecipesClass.ChildBean childBean : data) {
            recipesClassItemView = new RecipesClassItemView(getContext());
            addView(recipesClassItemView);
            recipesClassItemView.setData(childBean);

        }


    }

    public void setDataManage(ArrayList<ManageColumnEntity.ListBean> mData) {
        removeAllViews();
        // A null or empty list leaves the grid empty after the clear above.
        if (mData != null && mData.size() > 0) {
            // The row count is the ceiling of size / 4. For 6 entries, 6 % 4 = 2, so it takes 6 /
            // 4 + 1 = 2 rows; 8 entries give exactly 2.
            int rows = mData.size() % 4 == 0 ? mData.size() / 4 : mData.size() / 4 + 1;
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < 4; column++) {
                    ManageItemView manageItemView = new ManageItemView(getContext());
                    if (mData.size() > row * 4 + column) {
                        ManageColumnEntity.ListBean data = mData.get(row * 4 + column);
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(row), GridLayout.spec(column));
                        layoutParams.setGravity(Gravity.LEFT);
                        manageItemView.setLayoutParams(layoutParams);
                        manageItemView.setData(data);
                        addView(manageItemView);
                    } else {
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(row), GridLayout.spec(column));
                        layoutParams.setGravity(Gravity.LEFT);
                        manageItemView.setLayoutParams(layoutParams);
                        manageItemView.setNoData();
                        addView(manageItemView);
                        manageItemView.setVisibility(INVISIBLE);
                    }

                }
            }
        }
    }

}
