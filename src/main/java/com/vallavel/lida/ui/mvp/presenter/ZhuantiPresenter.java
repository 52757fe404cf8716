/*
 * Loads a paged list for ContentView, choosing the service call from the request parameter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ContentView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ZhuantiPresenter extends BasePageListPresenter<ContentView> {
    @Override
    public void getData() {
        String id= (String) view.getRequestParams();
        // The parameter "2" selects getNeedZhuanti, and any other value is used as the id for
        // getCourseZhuanTi. A null parameter throws here.
        if (id.equals("2")) {
            requestPageListData(NetEngine.getService().getNeedZhuanti(page), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    return false;
                }
            });
        } else {
        // Re-reads the same parameter that id already holds.
        String id2= (String) view.getRequestParams();
        requestPageListData(NetEngine.getService().getCourseZhuanTi(id2,page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Both listeners return false without reading res.
                return false;
            }
        });
        }
    }
}
