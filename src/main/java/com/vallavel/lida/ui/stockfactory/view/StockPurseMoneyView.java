/*
 * A header view for a stock order that shows or hides two sections based on flags in a
 * CheckCancelBean, and shows the order's total, unit and goods list. Callers get layOne, layTWo
 * and tvGoto through the getters to attach their own behaviour, and call setData to fill the view.
 */
package com.vallavel.lida.ui.stockfactory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.model.CheckCancelBean;
import com.vallavel.lida.ui.widget.OrderGoodsView;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

//头部视图

public class StockPurseMoneyView extends LinearLayout {

    /**
     * Holds the context only when it is a BaseActivity; otherwise it stays null.
     */
    private BaseActivity view;
    private LinearLayout layOne, layTWo;
    private OrderGoodsView orderOne;
    private TextView tvZumer, tvGoto, tvUnit;

    public StockPurseMoneyView(Context context) {
        this(context, null);
    }

    public StockPurseMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockPurseMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        /*添加布局*/
        if (context instanceof BaseActivity) {
            view = (BaseActivity) context;
        }

        inflate(context, R.layout.stock_purse_header, this);
        layOne = findViewById(R.id.lay_one);
        layTWo = findViewById(R.id.lay_two);
        orderOne = findViewById(R.id.order_one);
        tvZumer = findViewById(R.id.tv_zumer);
        tvGoto = findViewById(R.id.tv_goto);
        tvUnit = findViewById(R.id.tv_unit);

    }

    /**
     * Returns layOne, the section that setData shows when is_count is set.
     */
    public LinearLayout getLayApply() {

        return layOne;
    }

    public LinearLayout getLayTWo() {

        return layTWo;
    }

    public TextView getTvGoto() {

        return tvGoto;
    }


    public void setData(CheckCancelBean bean) {
        // A flag counts as on when it is non-null and not "0": "1" shows the section, while null
        // or "0" hides it.
        if (bean.is_count != null && !bean.is_count.equals("0")) {
            layOne.setVisibility(VISIBLE);
        } else {
            layOne.setVisibility(GONE);
        }
        if (bean.is_cancel != null && !bean.is_cancel.equals("0")) {
            layTWo.setVisibility(VISIBLE);
        } else {
            layTWo.setVisibility(GONE);
        }
        tvZumer.setText(bean.total_num);
        tvUnit.setText(bean.pack);
        // The cast requires goodsList to be an ArrayList at runtime; any other List type throws a
        // ClassCastException here.
        orderOne.setStockItem((ArrayList<CheckCancelBean.GoodsListBean>) bean.goodsList);
    }

}
