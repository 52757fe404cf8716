/*
 * Hosts four HealthTestItemView cards from the widget_health_test layout and fills them from a
 * list of ads in order. The cards sit in four separate fields, so setData checks each index on its
 * own rather than looping.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.Ad;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

public class HealthTestView extends BaseLinearLayout {
    private BaseActivity view;
    private HealthTestItemView indexviewOne;
    private HealthTestItemView indexviewTwo;
    private HealthTestItemView indexviewThree;
    private HealthTestItemView indexviewFour;

    public HealthTestView(Context context) {
        this(context, null);
    }

    public HealthTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Each lookup casts to HealthTestItemView, so the layout must declare these four ids with that
     * type.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        inflate(context, R.layout.widget_health_test, this);
        indexviewOne = (HealthTestItemView) findViewById(R.id.indexview_one);
        indexviewTwo = (HealthTestItemView) findViewById(R.id.indexview_two);
        indexviewThree = (HealthTestItemView) findViewById(R.id.indexview_three);
        indexviewFour = (HealthTestItemView) findViewById(R.id.indexview_four);
    }

    public void setData(ArrayList<Ad> datas) {
        // Each ad fills its card in list order; a card with no ad left is unchanged. The list
        // must not be null.
        if (datas.size() > 0) {
            indexviewOne.setDatas(datas.get(0));
        }
        if (datas.size() > 1) {
            indexviewTwo.setDatas(datas.get(1));
        }
        if (datas.size() > 2) {
            indexviewThree.setDatas(datas.get(2));
        }
        // Ads past the fourth are ignored. A list of six fills all four cards and drops the last
        // two.
        if (datas.size() > 3) {
            indexviewFour.setDatas(datas.get(3));
        }
    }
}
