/*
 * Requests the user's fan list for the page value held by the paged list base class, passing it to
 * getMyFensi; the callback returns false and does nothing else.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.WalletView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class FensiListPresenter extends BasePageListPresenter<WalletView> {

    @Override
    public void getData() {

        requestPageListData(NetEngine.getService().getMyFensi(page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
