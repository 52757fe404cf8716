/*
 * Lists orders from getYunOrder with empty type and keyword, sending only page and flag, so no
 * filter is applied.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchResultView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class StockWholePresenter extends BasePageListPresenter<SearchResultView> {
    @Override
    public void getData() {
        // The listener calls searchSuccessful on each reply it receives without looking at status
        // or data, so an empty page also counts as success.
        if (view != null&& view.getContext() != null) {
            requestPageListData(NetEngine.getService().getYunOrder("", "", page,flag), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {

                    view.searchSuccessful();
                    return false;
                }
            });
        }
    }

}
