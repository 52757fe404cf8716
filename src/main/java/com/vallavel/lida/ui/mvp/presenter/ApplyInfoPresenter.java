/*
 * Loads the application details for one install id through NetEngine and passes the result object
 * to ApplyInfoView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ApplyInfoBean;
import com.vallavel.lida.ui.mvp.view.ApplyInfoView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class ApplyInfoPresenter extends BasePresenter<ApplyInfoView> {
    public void loadApplyInfo(String where, String install_id) {
        requestNormalData(NetEngine.getService().applyInfo(where, install_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The cast assumes the service declares ApplyInfoBean as the payload type. The
                // status is not checked before showing it.
                ApplyInfoBean data = (ApplyInfoBean) res.getData();
                view.showApplyInfo(data);
                return false;
            }
        });
    }
}
