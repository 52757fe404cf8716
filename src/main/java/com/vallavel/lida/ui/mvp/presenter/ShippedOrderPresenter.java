/*
 * Pages through orders from getEleOrder, with the first argument "4" and no tag, and reports each
 * reply to the view as a successful search. It does nothing when the view or its context is
 * missing.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ShippedOrderPresenter extends BasePageListPresenter<SearchView2> {

    @Override
    public void getData() {

        if (view == null) return;
        if (view.getContext() == null) return;
        requestPageListData(NetEngine.getService().getEleOrder("4", "", page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.searchSuccessful();
                return false;
            }
        });
    }
}
