/*
 * Loads one page of orders through getEleOrder, with both filter arguments empty and the base
 * class's current page. Each reply that reaches the listener is reported to the view as a
 * successful search.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchResultView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class AllEleOrderPresenter extends BasePageListPresenter<SearchResultView> {

    @Override
    public void getData() {
        // Both guards stop before any request when the view is missing or has no context.
        if (view == null) return;
        if (view.getContext() == null) return;
        requestPageListData(NetEngine.getService().getEleOrder("", "", page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.searchSuccessful();
                return false;
            }
        });
    }
}
