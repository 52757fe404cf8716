/*
 * Reads and sets a card value through NetEngine and passes each response to the
 * StockMillSuccessView. getCard hands over the data as a CardBean, while setCard hands over the
 * whole response cast to RES.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillSuccessView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;
import com.utils.RES;

public class StockMillSuccessPresenter extends BasePresenter<StockMillSuccessView> {
    //获取推荐人
    public void getCard(String card) {
        requestNormalData(NetEngine.getService().getCard(card), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is cast to CardBean and passed on whatever the status; this call also
                // passes true as an extra argument to requestNormalData.
                CardBean mDate= (CardBean) res.getData();
                   view.getCard(mDate);
                return false;
            }
        },true);
    }
    //设置推荐人
    public void setCard(String card){
        requestNormalData(NetEngine.getService().setCard(card), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.setCard((RES) res);
                return false;
            }
        });
    }

}
