/*
 * Loads pages of orders with the fixed type "4" and an empty keyword, together with the current
 * page and flag from the paged base presenter. The view is told after each response given to the
 * listener.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockPendingPresenter extends BasePageListPresenter<SearchView2> {
    @Override
    public void getData() {
        if (view != null) {
            // No request is sent while the view has no context.
            if (view.getContext() == null) {
                return;
            }
            requestPageListData(NetEngine.getService().getYunOrder("4","",page,flag), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // Called for every response given to this listener, without a status check.
                    view.searchSuccessful();
                    return false;
                }
            });
        }

    }
}
