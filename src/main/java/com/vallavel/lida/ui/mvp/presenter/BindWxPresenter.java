/*
 * Checks the account's binding status and passes the CheckBindWx result to showBindStatus. getData
 * requests the helper goods list through requestNormalListData with a listener that adds no
 * handling.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.CheckBindWx;
import com.vallavel.lida.ui.mvp.view.BindWxView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class BindWxPresenter extends BasePageListPresenter<BindWxView> {

    public void checkBindWx2(){
        requestNormalData(NetEngine.getService().checkBindWx(), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                // Casts the reply data straight to CheckBindWx, so the service must return that
                // type.
                CheckBindWx checkBindWx=(CheckBindWx)res.getData();
                view.showBindStatus(checkBindWx);
                return false;
            }
        },true);
    }

    @Override
    public void getData() {
        // The listener returns false and does no work of its own.
        requestNormalListData(NetEngine.getService().getHelperGoods(), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
