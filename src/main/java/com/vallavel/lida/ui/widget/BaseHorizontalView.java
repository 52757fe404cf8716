/*
 * Fills a horizontal row with one IndexCenterScrollView per ad content entry, and rebuilds the
 * whole row on every indexCenter call.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.AdListDataEntityNew;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public class BaseHorizontalView extends LinearLayout {
    /**
     * Holds the context as a BaseActivity when it is one, and stays null otherwise.
     */
    private BaseActivity view;

    public BaseHorizontalView(Context context) {
        this(context, null);
    }
    public BaseHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BaseHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        setOrientation(HORIZONTAL);
    }

    public void indexCenter(List<AdListDataEntityNew.Ad86Bean.AdContentBeanXXX> list) {
        // Clearing first means a repeated call replaces the row instead of adding to it. An empty
        // list leaves the row empty, and a null list fails in the loop below after it is logged.
        removeAllViews();
        Log.e("ASafasf",""+list);
        for (AdListDataEntityNew.Ad86Bean.AdContentBeanXXX x : list) {
            IndexCenterScrollView indexCenterScrollView = new IndexCenterScrollView(getContext());
            addView(indexCenterScrollView);
            indexCenterScrollView.setData(x);
        }
    }
}
