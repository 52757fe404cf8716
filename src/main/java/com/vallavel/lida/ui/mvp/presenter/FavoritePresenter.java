/*
 * Loads a paged list from getMineCollect("2") for a GridEmptyView through requestPageListData,
 * with a listener that returns false. CollectPresenter2 makes the same call with "1".
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.GridEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class FavoritePresenter extends BasePageListPresenter<GridEmptyView> {
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getMineCollect("2"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
