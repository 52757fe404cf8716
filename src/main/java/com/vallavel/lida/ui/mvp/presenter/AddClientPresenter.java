/*
 * Submits a new-client form to the network service and reports the outcome to an AddClientView.
 * commitAdd2 picks one of two endpoints from a stored "Depot" integer, then passes the response
 * data, cast to AddClient, together with the response message to the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.mvp.view.AddClientView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.HashMap;

/**
 * 添加用户
 */
public class AddClientPresenter extends BasePresenter<AddClientView> {

    /**
     * 添加用户
     * @param params
     */
    public void commitAdd2(HashMap<String, String> params) {
        // A stored Depot value of 2 selects commitAddUS; any other value, including whatever
        // SpUtils returns for a missing key, selects commitAdd with the same params map.
        requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().commitAddUS(params)
                : NetEngine.getService().commitAdd(params), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showAddClient((AddClient) res.getData(), res.getMsg());
                return false;
            }
        });
    }
}
