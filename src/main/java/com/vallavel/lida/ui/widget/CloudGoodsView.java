/*
 * Vertical container that turns a list of goods into one child row per element. Each public setter
 * first removes every existing child, so a call replaces the whole list. It then builds a row
 * widget for each element, adds it and passes the element to that row's fill method. The setters
 * differ only in element type, row widget and fill method, and an empty list leaves the container
 * empty.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.vallavel.lida.ui.helper.GoodsItem;
import com.vallavel.lida.ui.mvp.model.AddCartGoods;
import com.vallavel.lida.ui.mvp.model.EleOrderGoods;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

/**
 * des:商品列表
 */
public class CloudGoodsView extends LinearLayout {
    private BaseActivity view;

    public CloudGoodsView(Context context) {
        this(context, null);
    }

    public CloudGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            this.view = (BaseActivity) context;
        }
        // Vertical orientation stacks the rows top to bottom in list order.
        setOrientation(VERTICAL);
    }



    public void setFactory(List<HasGoods.GoodsListBean> goodsListBeens) {
        // Logs at error level on every call.
        Log.e("Adsal","setFactory");
        removeAllViews();
        // Each row is added before it is filled, so it is already attached to this parent when its
        // fill method runs.
        for (HasGoods.GoodsListBean goodsListBean : goodsListBeens) {
            LineAddGoodNewView lineView = new LineAddGoodNewView(getContext());
            addView(lineView);
            lineView.setFactory(goodsListBean);
        }
    }

    public void setPlantGoods(List<HasGoods.GoodsListBean> goodsListBeens) {
        removeAllViews();
        for (HasGoods.GoodsListBean goodsListBean : goodsListBeens) {
            PlantAddGoodNewView lineView = new PlantAddGoodNewView(getContext());
            addView(lineView);
            lineView.setFactory(goodsListBean);
        }
    }

    /**
     * Uses the same row widget as setFactory but fills it through setData.
     */
    public void setData(List<HasGoods.GoodsListBean> goodsListBeens) {
        removeAllViews();
        for (HasGoods.GoodsListBean goodsListBean : goodsListBeens) {
            LineAddGoodNewView lineView = new LineAddGoodNewView(getContext());
            addView(lineView);
            lineView.setData(goodsListBean);
        }
    }

    /**
     * Same as setData except that each row is filled through setDataReplay.
     */
    public void setDataReplay(List<HasGoods.GoodsListBean> goodsListBeens) {
        removeAllViews();
        for (HasGoods.GoodsListBean goodsListBean : goodsListBeens) {
            LineAddGoodNewView lineView = new LineAddGoodNewView(getContext());
            addView(lineView);
            lineView.setDataReplay(goodsListBean);
        }
    }

    /**
     * Takes GoodsItem elements rather than HasGoods beans, filled through setDataPay.
     */
    public void setDataPay(List<GoodsItem> goodsListBeens) {
        removeAllViews();
        for (GoodsItem goodsListBean : goodsListBeens) {
            LineAddGoodNewView lineView = new LineAddGoodNewView(getContext());
            addView(lineView);
            lineView.setDataPay(goodsListBean);
        }
    }

    /**
     * Mill goods and factory goods both use FactoryGoodsData rows, filled through addMillGoods or
     * addChiefGoods respectively.
     */
    public void setMillGoods(List<YunOrderGoodsBean> goodsListBeans) {
        removeAllViews();
        for (YunOrderGoodsBean goodsListBean : goodsListBeans) {
            FactoryGoodsData goods = new FactoryGoodsData(getContext());
            addView(goods);
            goods.addMillGoods(goodsListBean);
        }
    }

    public void setFactoryGoods(List<EleOrderGoods> goodsListBeens) {
        removeAllViews();
        for (EleOrderGoods goodsListBean : goodsListBeens) {
            FactoryGoodsData factoryGoodsData = new FactoryGoodsData(getContext());
            addView(factoryGoodsData);
            factoryGoodsData.addChiefGoods(goodsListBean);
        }
    }

    /**
     * 已选择商品
     */
    public void setChoseGoodsData(List<AddCartGoods> goodsListBeens) {
        // Each ChoseAddGoodView installs its own counter handlers in its setData, so rebuilding
        // the list discards the old rows together with their handlers.
        removeAllViews();
        for (AddCartGoods goodsListBean : goodsListBeens) {
            ChoseAddGoodView lineView = new ChoseAddGoodView(getContext());
            addView(lineView);
            lineView.setData(goodsListBean);
        }
    }
}
