/*
 * Fetches replay details for one status id and hands the result to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.BroadcastDetails;
import com.vallavel.lida.ui.mvp.view.BroadcastView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

/**
 * 重播详情
 *
 */
public class BroadcastDetailsPresenter extends BasePresenter<BroadcastView> {

    public void loadBroadcastDetails(String statusId) {
        requestNormalData(NetEngine.getService().getReplayInfo(statusId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String ms, int status) {
                // The accepted data is cast to BroadcastDetails and shown as is; a different type
                // would throw ClassCastException.
                BroadcastDetails broadcastDetails= (BroadcastDetails) data;
                view.showBroadcast(broadcastDetails);
                return false;
            }
        });
    }

}
