/*
 * A vertical container that turns a list of goods models into one child row per entry, choosing
 * the row widget by which setter is called. Each setter first removes all children, then for each
 * item creates a row, adds it and only then fills it. Repeated calls therefore replace the rows
 * rather than append, and rows appear in list order. A null list throws in the for-each loop,
 * while an empty list just leaves the container empty.
 */
package com.vallavel.lida.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.mvp.model.EleOrderEntity;
import com.vallavel.lida.ui.mvp.model.MoveRecordingsF;
import com.vallavel.lida.ui.mvp.model.Order;
import com.vallavel.lida.ui.mvp.model.PlantCreate;
import com.vallavel.lida.ui.mvp.model.WayBillTwo;
import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.vallavel.lida.ui.stockfactory.view.StockTransferView;
import com.tellelia.common.mvp.BaseActivity;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsView extends BaseLinearLayout {

    private BaseActivity view;

    public OrderGoodsView(Context context) {
        this(context, null);
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }
        // Rows stack top to bottom in list order.
        setOrientation(VERTICAL);
    }

    /**
     * Each OrderGoodsItemView is built with this view's context, so it gets the same BaseActivity
     * its count-building setters depend on.
     */
    public void setData(List<Order.GoodsListBean> list) {
        removeAllViews();
        for (Order.GoodsListBean goodsListBean : list) {
            OrderGoodsItemView orderGoodsView = new OrderGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setData(goodsListBean);
        }
    }

    /**
     * Clears and rebuilds like setData, but with PlantGoodsItemView rows filled through their
     * setDatato.
     */
    public void setDatato(List<EleOrderEntity.GoodsListBean> list) {
        removeAllViews();
        for (EleOrderEntity.GoodsListBean goodsListBean : list) {
            PlantGoodsItemView orderGoodsView = new PlantGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setDatato(goodsListBean);
        }
    }


    /**
     * WayBillTwo lines also become PlantGoodsItemView rows, filled through setDatatwo. setEnGood
     * takes the same list type but builds EnPlantGoodsItemView rows.
     */
    public void setDatatwo(List<WayBillTwo.GoodsListBean> list) {
        removeAllViews();
        for (WayBillTwo.GoodsListBean goodsListBean : list) {
            PlantGoodsItemView orderGoodsView = new PlantGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setDatatwo(goodsListBean);
        }
    }

    public void setEnGood(List<WayBillTwo.GoodsListBean> list) {
        removeAllViews();
        for (WayBillTwo.GoodsListBean goodsListBean : list) {
            EnPlantGoodsItemView orderGoodsView = new EnPlantGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setDatato(goodsListBean);
        }
    }

    /**
     * setFactoryData and setMillData build the same FactoryDataItem rows from EleOrderCreate
     * entries; they differ only in which FactoryDataItem setter fills each row.
     */
    public void setFactoryData(ArrayList<EleOrderCreate> goods_list) {
        removeAllViews();
        for (EleOrderCreate entity : goods_list) {
            FactoryDataItem orderGoodsView = new FactoryDataItem(getContext());
            addView(orderGoodsView);
            orderGoodsView.setData(entity);
        }
    }
    public void setMillData(ArrayList<EleOrderCreate> goods_list) {
        removeAllViews();
        for (EleOrderCreate entity : goods_list) {
            FactoryDataItem orderGoodsView = new FactoryDataItem(getContext());
            addView(orderGoodsView);
            orderGoodsView.setMillData(entity);
        }
    }
    /**
     * Uses the same row type as setDatato, but fills each row through setMillDatato.
     */
    public void setMillDatato(List<EleOrderEntity.GoodsListBean> list) {
        removeAllViews();
        for (EleOrderEntity.GoodsListBean goodsListBean : list) {
            PlantGoodsItemView orderGoodsView = new PlantGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setMillDatato(goodsListBean);
        }
    }


    /**
     * Each row goes through OrderGoodsItemView.setDatato(MoveRecordingsF), which hides the price
     * and drops a zero box count from the quantity text.
     */
    public void setMoveData(List<MoveRecordingsF> moveRecordings) {
        removeAllViews();
        for (MoveRecordingsF info : moveRecordings) {
            OrderGoodsItemView orderGoodsView = new OrderGoodsItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setDatato(info);
        }
    }

    /**
     * Builds PlantItemView rows, not OrderGoodsItemView, even though
     * OrderGoodsItemView.setPlantData accepts the same PlantCreate.GoodsBean.
     */
    public void setPlantStepData(List<PlantCreate.GoodsBean> data) {
        removeAllViews();
        for (PlantCreate.GoodsBean info : data) {
            PlantItemView orderGoodsView = new PlantItemView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setPlantData(info);
        }
    }

    /**
     * Fills StockTransferView rows from CheckCancelBean goods. The parameter must be an ArrayList,
     * unlike the List taken by most setters here.
     */
    public void setStockItem(ArrayList<CheckCancelBean.GoodsListBean> list) {
        removeAllViews();
        for (CheckCancelBean.GoodsListBean info : list) {
            StockTransferView orderGoodsView = new StockTransferView(getContext());
            addView(orderGoodsView);
            orderGoodsView.setData(info);
        }
    }
}
