/*
 * Loads one client's details and saves edits for a ClientInfoView. Both methods read the stored
 * integer "Depot" setting: when it is 2 they call the US service variants, otherwise the plain
 * ones. A saved change shows the server message and asks the view to refresh.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.MineClientInfo;
import com.vallavel.lida.ui.mvp.view.ClientInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class ClientInfoPresenter extends BasePresenter<ClientInfoView> {


    public void loadClientInfo(String kehu_id){
       // The endpoint is chosen on each call, so a change to the Depot setting takes effect on the
       // next load.
       requestPageNormalData( SpUtils.getInt("Depot")==2? NetEngine.getService().getClientInfoUS(kehu_id):NetEngine.getService().getClientInfo(kehu_id), (data, msg, code) -> {
            view.showClientInfo((MineClientInfo) data);
            return false;
        });
    }
    public void saveChange(HashMap<String,String> map){
        // The saving message dialog is opened before the request is sent.
        DialogUtils.showMessage(view.getContext(),R.string.saving);
        requestNormalData(SpUtils.getInt("Depot")==2? NetEngine.getService().commitChangeUS(map):NetEngine.getService().commitChange(map), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The code is not checked; the message is shown and the view refreshed for every
                // result passed to this listener.
                ToastUtils.show(view.getContext(),msg);
                view.refreshClientInfo();
                return false;
            }
        });
    }
}
