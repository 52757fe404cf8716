/*
 * Pages through account records from the service through the base page-list request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BlankView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

/**
 * 账户记录
 */
public class CardRecordsPresenter extends BasePageListPresenter<BlankView> {
    @Override
    public void getData() {
        // The listener has no handling of its own and returns false for every response.
        requestPageListData(NetEngine.getService().cardRecords(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }

}
