/*
 * Requests the recharge record details for the given argument and shows them in a
 * RechargeRecordView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.RechargeRecordDetials;
import com.vallavel.lida.ui.mvp.view.RechargeRecordView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordView> {

    public void loadAmountInfo(String no_use) {
        requestNormalData(NetEngine.getService().getAmountInfo(no_use)
                , new OnAcceptResListener<RechargeRecordDetials>() {
                    @Override
                    public boolean onResAccept(Res<RechargeRecordDetials> res) {
                        // No status check is made here: whatever getData returns, null included,
                        // is passed to showRechargeRecord.
                        RechargeRecordDetials data = res.getData();
                        view.showRechargeRecord(data);
                        return false;
                    }
                });
    }

}
