/*
 * Loads a collection list for the String parameter the view supplies; no page number is sent. The
 * listener returns false and reads nothing from the reply.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.FlagKView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class SchoolCollectionPresenter extends BasePageListPresenter<FlagKView> {
    @Override
    public void getData() {
        String params = (String) view.getParamsObject();
        requestNormalListData(NetEngine.getService().getMineCollect(params), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
