/*
 * View contract, extending BaseActivity, that receives goods lines, created order entries with
 * their status and message, and a bare state-change signal.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderCreate;
import com.vallavel.lida.ui.stockfactory.mvp.model.YunOrderGoodsBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface StockMillOneView extends BaseActivity {


    void setGoodDatas(ArrayList<YunOrderGoodsBean> yunOrderGoodsBeans);

    /**
     * Takes no data, so the implementing screen must work out any new state from what it already
     * holds.
     */
    void changeState();

    void setOrderData(ArrayList<EleOrderCreate> data, String msg, int status);
}
