/*
 * Contract, extending BaseActivity, through which a presenter hands a screen a status code with
 * its message and a list of YunGoodsBean results.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.stockfactory.mvp.model.YunGoodsBean;
import com.tellelia.common.mvp.BaseActivity;

import java.util.ArrayList;

public interface StockApplicationView extends BaseActivity {

    void setStatus(int status, String msg);

    void setYunGoods(ArrayList<YunGoodsBean> rES);
}
