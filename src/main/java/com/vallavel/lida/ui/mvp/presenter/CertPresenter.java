/*
 * Fetches a certificate link for a user code. A status of 1 sends the payload, cast to a String
 * URL, to the view, and any other status shows the server message as a toast.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AuthUrlView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class CertPresenter extends BasePresenter<AuthUrlView> {

    public void loadCert(String user_code) {
        requestNormalData(NetEngine.getService().myCert(user_code), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    String url = (String) res.getData();
                    view.showAuthUrl(url);
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }
}
