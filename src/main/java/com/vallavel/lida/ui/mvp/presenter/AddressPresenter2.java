/*
 * Loads one address record for display and submits an address form, routing each reply to the
 * bound view through the base presenter's request helper. The endpoint for a submission is chosen
 * from a stored Depot setting.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.AddClient;
import com.vallavel.lida.ui.mvp.model.AddressInfoEntity;
import com.vallavel.lida.ui.mvp.view.AddressView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class AddressPresenter2 extends BasePresenter<AddressView2>{
    //加载地址信息
    public void loadAddressInfo(String id) {
        // The received data goes to showAddress without a status check, so whatever getData
        // returns, including null, reaches the view.
        requestNormalData(NetEngine.getService().getAddressInfo(id), new OnAcceptResListener<AddressInfoEntity>() {
            @Override
            public boolean onResAccept(Res<AddressInfoEntity> res) {
                AddressInfoEntity addressInfoEntity = res.getData();
                view.showAddress(addressInfoEntity);
                return false;
            }
        });
    }

    //提交地址
    public void commitAddress(HashMap<String, String> map) {
        //判断是否是美国仓库，提交不同的数据
        requestNormalData(SpUtils.getInt("Depot") == 2 ? NetEngine.getService().commitAddUS(map)
                : NetEngine.getService().commitAdd(map),new OnAcceptResListener<AddClient>() {
            // The endpoint was picked when the request was built: a stored Depot of 2 sends the
            // map to commitAddUS, and any other value, such as 1, sends it to commitAdd.
            @Override
            public boolean onResAccept(Res<AddClient> res) {
                // Only status 1 counts as success and passes both data and message to the view;
                // any other status shows just the message as a toast.
                if(res.getStatus() == 1){
                    view.showAddClientResult(res.getData(),res.getMsg());
                }else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }
}
