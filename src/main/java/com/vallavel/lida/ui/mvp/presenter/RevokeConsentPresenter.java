/*
 * Pages move records of kind "2" for a SettingsView and lets one of them be consented to or
 * rejected by change_id. On status 1, each action posts its own event on RxBus with the recordId:
 * 2050 for consent and 2049 for rejection. On any other status it shows the server message as a
 * toast. Depot 2 routes all three calls to the US endpoints.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SettingsView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class RevokeConsentPresenter extends BasePageListPresenter<SettingsView> {

    @Override
    public void getData() {
        String depot = SpUtils.getInt("Depot")+"";
        requestNormalListData(depot.equals("2") ? NetEngine.getService().getMoveRecordUS(page,"2")
                : NetEngine.getService().getMoveRecord(page,"2"));
    }

    public void revokeConsent(int recordId, String change_id) {
        // Same Depot switch as getData: 2 acts on the US records it listed.
        String depot = SpUtils.getInt("Depot")+"";
        requestNormalData(depot.equals("2") ? NetEngine.getService().setRevokeConsentUS(change_id)
                : NetEngine.getService().setRevokeConsent(change_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // view.getContext is read only on failure, so the view must still be attached when
                // an error reply arrives.
                if (res.getStatus() == 1)
                    RxBus.getInstance().post(new EventMessage(2050, recordId));
                else
                    ToastUtils.show(view.getContext(),res.getMsg());
                return false;
            }
        },true, R.string.logining);
    }

    public void rejectRevoke(int recordId, String change_id) {
        String depot = SpUtils.getInt("Depot")+"";
        // Same Depot rule as revokeConsent, choosing setRevokeRejectionUS for 2.
        requestNormalData(depot.equals("2") ? NetEngine.getService().setRevokeRejectionUS(change_id)
                : NetEngine.getService().setRevokeRejection(change_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1)
                    RxBus.getInstance().post(new EventMessage(2049, recordId));
                else
                    ToastUtils.show(view.getContext(),res.getMsg());
                return false;
            }
        },true, R.string.logining);
    }
}
