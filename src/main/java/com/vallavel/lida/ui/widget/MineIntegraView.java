/*
 * A vertical container that builds one MineIntegraItemView row for each entry of the point history
 * it is given.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class MineIntegraView extends BaseLinearLayout {

    private BaseActivity view;

    public MineIntegraView(Context context) {
        this(context, null);
    }

    public MineIntegraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineIntegraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        setOrientation(VERTICAL);
    }


    /**
     * Appends rows without removing existing ones, so two calls show both lists. An empty list
     * adds nothing and a null list throws. Rows follow list order, and each is added before
     * setData fills it.
     */
    public void setDatas(List<MineIntegra.ListBean> list) {
        for (MineIntegra.ListBean bean : list) {
            MineIntegraItemView itemView = new MineIntegraItemView(getContext());
            addView(itemView);
            itemView.setData(bean);
        }
    }


}
