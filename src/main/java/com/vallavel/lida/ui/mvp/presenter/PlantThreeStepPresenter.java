/*
 * Backs a multi-step form. loadUserPwd and loadInfoData fetch data for the view by casting the
 * listener's data object. commitCreate submits the filled map to one of two endpoints picked by a
 * stored setting and reports status, message and url to the view whatever the status.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.InfoDataEntity;
import com.vallavel.lida.ui.mvp.model.UserPwdEntity;
import com.vallavel.lida.ui.mvp.view.UserPwdView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.HashMap;

public class PlantThreeStepPresenter extends BasePresenter<UserPwdView> {

    public void loadUserPwd() {
        requestNormalData(NetEngine.getService().getUserPwd(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object object, String message, int code) {
                UserPwdEntity userPwdEntity = (UserPwdEntity) object;
                // The cast object goes to the view without a null check.
                view.showUserPwd(userPwdEntity);
                return false;
            }
        });
    }

    public void loadInfoData(String apiId) {
        requestNormalData(NetEngine.getService().getInfoData(apiId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object object, String message, int code) {
                InfoDataEntity infoDataEntity = (InfoDataEntity) object;
                // A null entity skips the view; otherwise only its data field is passed on.
                if (infoDataEntity != null) {

                    view.showUserPwdMessage(infoDataEntity.data);
                }
                return false;
            }
        });
    }

    public void commitCreate(HashMap<String, String> map) {
        RequestCall2 call;
        // A stored "Depot" value of 2 sends through commitEnCreate; any other value uses
        // commitCreate.
        if (SpUtils.getInt("Depot") == 2) {
            call = NetEngine.getService().commitEnCreate(map);
        } else {
            call = NetEngine.getService().commitCreate(map);
        }

        requestNormalData(call, new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res response) {

                view.showUserPwdResult(response.getStatus(), response.getMsg(), response.geturl());
                return false;
            }
        });
    }
}
