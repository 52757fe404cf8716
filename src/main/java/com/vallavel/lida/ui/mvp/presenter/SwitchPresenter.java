/*
 * Sends the isOpen value to setSwitch for a TradeRecordView and shows the server's message as a
 * toast once the reply is accepted.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TradeRecordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class SwitchPresenter extends BasePresenter<TradeRecordView> {

    public void updateSwitch(String isOpen) {
        requestNormalData(NetEngine.getService().setSwitch(isOpen), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // Needs an attached view, since its context is read for the toast.
                ToastUtils.show(view.getContext(),msg);
                return false;
            }
        });
    }
}
