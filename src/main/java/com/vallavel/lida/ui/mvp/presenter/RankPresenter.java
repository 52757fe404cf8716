/*
 * Fetches the ranking and passes the Rank bean straight to a RankView. requestNormalData receives
 * an extra true argument after the listener.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Rank;
import com.vallavel.lida.ui.mvp.view.RankView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class RankPresenter extends BasePresenter<RankView> {

    public void loadRanking() {
        requestNormalData(NetEngine.getService().getRanking(), new OnAcceptDataListener<Rank>() {
            @Override
            public boolean onAcceptData(Rank data,String msg,int code) {
                view.showRank(data);
                return false;
            }
        },true);
    }

}
