/*
 * Loads a paged list from getMineCollect("1") for a TabView through requestPageListData, with a
 * listener that returns false and does nothing else. FavoritePresenter makes the same call with
 * "2".
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TabView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class CollectPresenter2 extends BasePageListPresenter<TabView> {

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getMineCollect("1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
