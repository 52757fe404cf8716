/*
 * Backs the electronic purse detail screen. loadCoinDetail fetches one record by id and shows it.
 * refuseTransfer sends a refusal for a transfer and reports the server's answer to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ElectronicPurseDetials;
import com.vallavel.lida.ui.mvp.view.ElectronicPurseDetailView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class ElectronicPurseDetailPresenter extends BasePresenter<ElectronicPurseDetailView> {

    public void loadCoinDetail(String id) {
        // requestPageNormalData is used here rather than requestNormalData, and the payload is
        // cast to ElectronicPurseDetials.
        requestPageNormalData(NetEngine.getService().getCoinDetail(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String from, int requestCode) {
                ElectronicPurseDetials purseDetials = (ElectronicPurseDetials) data;
                view.showDetail(purseDetials);
                return false;
            }
        });
    }

    public void refuseTransfer(String token, String contact_id, String extract_id) {
        // The token, contact_id and extract_id values are passed through unchanged.
        requestNormalData(NetEngine.getService().transferRefuse(token, contact_id, extract_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Status and message are forwarded whether or not the refusal succeeded, so the
                // view decides what each status means.
                int status = res.getStatus();
                String msg = res.getMsg();
                view.showDetailError(status, msg);
                return false;
            }
        });
    }
}
