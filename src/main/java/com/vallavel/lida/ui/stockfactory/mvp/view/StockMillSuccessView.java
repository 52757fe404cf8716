/*
 * View contract that receives a card either still wrapped in a RES response or already unwrapped
 * as a CardBean, through two separate callbacks.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.tellelia.common.mvp.BaseActivity;
import com.utils.RES;

public interface StockMillSuccessView extends BaseActivity {


    void setCard(RES<CardBean> cardBeanRES);

    void getCard(CardBean cardBean);
}
