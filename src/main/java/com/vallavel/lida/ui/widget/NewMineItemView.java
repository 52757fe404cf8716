/*
 * Lays out navigation menu entries in a three-column grid. setNavigationMenuData clears the grid,
 * works out how many rows the list needs, and fills every cell of those rows with a
 * MineNewNavigationMenuView. Real entries get their data and the KefuEntity, and cells past the
 * end of the list get an invisible placeholder. Calling the method again replaces the whole grid.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.KefuEntity;
import com.vallavel.lida.ui.mvp.model.NavigationMenuTo;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class NewMineItemView extends GridLayout {
    private BaseActivity view;

    public NewMineItemView(Context context) {
        this(context, null);
    }

    public NewMineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setColumnCount(3);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNavigationMenuData(List<NavigationMenuTo> navigationMenu, KefuEntity kefuEntity) {
        removeAllViews();
        // A null or empty list leaves the grid empty after removeAllViews.
        if (navigationMenu != null && navigationMenu.size() > 0) {

            // Rounds up to whole rows: 7 entries give 7 / 3 + 1 = 3 rows, and 9 entries give
            // exactly 3.
            int row = navigationMenu.size() % 3 == 0 ? navigationMenu.size() / 3 : navigationMenu.size() / 3 + 1;
            for (int i = 0; i < row; i++) {
                for (int j = 0; j < 3; j++) {
                    MineNewNavigationMenuView navigationMenuView = new MineNewNavigationMenuView(getContext());
                    //如果存在这个数据就添加，不存在就添加占位的无用数据
                    if (navigationMenu.size() > i * 3 + j) {

                        NavigationMenuTo to = navigationMenu.get(i * 3 + j);
                        Spec rowSpec1 = GridLayout.spec(i);//第i行
                        Spec columnSpec1 = GridLayout.spec(j);//第j列

                        GridLayout.LayoutParams lp1 = new GridLayout.LayoutParams(rowSpec1,
                                columnSpec1);
                        lp1.setGravity(Gravity.LEFT);
                        navigationMenuView.setLayoutParams(lp1);
                        // Every real entry gets the same KefuEntity that was passed in.
                        navigationMenuView.setData(to,kefuEntity);
                        addView(navigationMenuView);
                        navigationMenuView.setVisibility(VISIBLE);
                    } else {
                        Spec rowSpec1 = GridLayout.spec(i);//第i行
                        Spec columnSpec1 = GridLayout.spec(j);//第j列

                        GridLayout.LayoutParams lp1 = new GridLayout.LayoutParams(rowSpec1,
                                columnSpec1);
                        lp1.setGravity(Gravity.LEFT);
                        navigationMenuView.setLayoutParams(lp1);
                        navigationMenuView.setNoData();
                        addView(navigationMenuView);
                        // INVISIBLE keeps the placeholder's space, so the last row still fills
                        // three column slots and its real entries stay in their columns.
                        navigationMenuView.setVisibility(INVISIBLE);
                    }

                }
            }
        }

    }
}
