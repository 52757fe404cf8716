/*
 * A vertical container that creates one ChiefGoodsView per bean and binds it with the matching
 * ChiefGoodsView setter. It can be filled from an EleOrderGoods, a YunOrderGoodsBean or a list of
 * YunGoodsBean. None of the three methods removes existing children first, so repeated calls
 * append more rows.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunGoodsBean;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FactoryGoodsView extends LinearLayout {
    private BaseActivity view;

    public FactoryGoodsView(Context context) {
        this(context, null);
    }

    public FactoryGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FactoryGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Vertical orientation stacks the generated rows one under another.
        setOrientation(VERTICAL);
    }

    /**
     * 设置订单信息
     */
    public void setData(EleOrderGoods member) {
        List<EleOrderGoods.DataBean> beans = member.data;
        // An empty data list adds no rows; a null list throws NullPointerException when iterated.
        for (EleOrderGoods.DataBean bean : beans) {
            ChiefGoodsView chiefGoodsView = new ChiefGoodsView(getContext());
            // Each row is attached to this container before it is bound, so binding runs on a view
            // that already has a parent.
            addView(chiefGoodsView);
            chiefGoodsView.setData(bean);
        }
    }


    /**
     * 设置原粮订单信息
     */
    public void setMillData(YunOrderGoodsBean member) {
        List<YunOrderGoodsBean.DataBean> beans = member.data;
        for (YunOrderGoodsBean.DataBean bean : beans) {
            ChiefGoodsView chiefGoodsView = new ChiefGoodsView(getContext());
            addView(chiefGoodsView);
            chiefGoodsView.setMillData(bean);
        }
    }

    /**
     * Creates one row per YunGoodsBean, bound with setYunGoods; a null list throws when iterated.
     */
    public void setYunGoods(ArrayList<YunGoodsBean> goods) {
        for (YunGoodsBean goodsBean : goods) {
            ChiefGoodsView chiefGoodsView = new ChiefGoodsView(getContext());
            addView(chiefGoodsView);
            chiefGoodsView.setYunGoods(goodsBean);
        }
    }
}
