/*
 * Vertical list of label rows: setData drops any earlier rows and adds one ReleaselableItemView
 * per ReleaseConditionClass, in list order. Unlike the footer list there is no header row, so an
 * empty list leaves the view empty.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.ReleaseConditionClass;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public class ReleaselableView extends LinearLayout {
    private BaseActivity view;

    public ReleaselableView(Context context) {
        this(context, null);
    }

    public ReleaselableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaselableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * Each row is attached before its setData call fills the title and click listener. A null list
     * throws at the loop.
     */
    public void setData(ArrayList<ReleaseConditionClass> conditionClass ){
        removeAllViews();

        for (ReleaseConditionClass releaseConditionClass : conditionClass) {
            ReleaselableItemView itemView = new ReleaselableItemView(getContext());
            addView(itemView);
            itemView.setData(releaseConditionClass);
        }

    }
}
