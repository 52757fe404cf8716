/*
 * Sends card requests and hands each parsed reply to the view: collected cards, one card, an
 * address submission and an order's card setting. Methods that take an OnAcceptResListener pass it
 * straight through, so the caller handles those replies itself. Some calls pass true as a third
 * argument to requestNormalData and the rest use the two-argument form.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.CardBean;
import com.vallavel.lida.ui.mvp.model.CollectCardBean;
import com.vallavel.lida.ui.mvp.view.CardView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;
import com.utils.RES;

public class CardPresenter extends BasePresenter<CardView2> {

    public void loadCollectCards() {
        requestNormalData(NetEngine.getService().getCollectionCard(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The cast requires the reply data to be a CollectCardBean; any other type throws
                // ClassCastException here.
                CollectCardBean cardBean = (CollectCardBean) res.getData();
                view.showCollectCard(cardBean);
                return false;
            }
        });
    }

    /**
     * The caller's listener gets the reply directly; this presenter does not touch the view for
     * it.
     */
    public void loadMyCards(OnAcceptResListener onAcceptResListener) {
        requestNormalData(NetEngine.getService().getMyCards(), onAcceptResListener, true);
    }

    public void loadCard(String cardId) {
        requestNormalData(NetEngine.getService().getCard(cardId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                CardBean cardBean = (CardBean) res.getData();
                view.showCard(cardBean);
                return false;
            }
        }, true);
    }

    /**
     * searchUser2 and giveCard2 use the same pass-through pattern, so the caller's listener
     * decides what each reply means.
     */
    public void searchUser2(String content, OnAcceptResListener onAcceptResListener) {
        requestNormalData(NetEngine.getService().searchUser(content), onAcceptResListener, true);
    }


    public void giveCard2(String cardId, String cusId, OnAcceptResListener onAcceptResListener) {
        requestNormalData(NetEngine.getService().giveCard(cardId, cusId), onAcceptResListener, true);
    }


    public void inputAddress2(String name, String phone, String weixin, String address) {
        requestNormalData(NetEngine.getService().inputAddress(name, phone, weixin, address), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Casting to RES requires the reply object to be a RES instance, and the view gets
                // the whole reply rather than just its data.
                view.showResponse((RES) res);
                return false;
            }
        }, true);
    }


    /**
     * Sends the order id and passes each reply, cast to RES, to the view's showFailure without
     * looking at its status.
     */
    public void setCard2(String orderId) {
        requestNormalData(NetEngine.getService().setCard(orderId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showFailure((RES) res);
                return false;
            }
        });
    }
}
