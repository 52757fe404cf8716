/*
 * Fetches and saves a card for a token, with each request built from NetEngine's service and run
 * through BasePresenter's requestNormalData. Each listener hands the response to CardView3.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.view.CardView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;
import com.utils.RES;

import network.RequestCall2;

public class CardPresenter2 extends BasePresenter<CardView3> {
    public void loadCard(String token) {
        RequestCall2 cardAPI = NetEngine.getService().getCard(token);
        requestNormalData(cardAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The payload is cast to CardBean and shown without any status check.
                CardBean cardBean = (CardBean) res.getData();
                view.showCard(cardBean);
                return false;
            }
        }, true);
    }
    public void saveCard(String token) {
        RequestCall2 saveDishSTOREAPI = NetEngine.getService().setCard( token);
        requestNormalData(saveDishSTOREAPI, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The whole Res is cast to RES and passed on, so the view receives the response
                // itself rather than only its payload.
                view.showCardResource((RES)res);
                return false;
            }
        });
    }

}
