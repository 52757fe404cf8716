/*
 * Fetches the user's profile and a web zip descriptor, and passes each reply's data, cast to its
 * model type, to UserInfoView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MineNewUserInfoBean;
import com.vallavel.lida.ui.mvp.model.webZipEntity;
import com.vallavel.lida.ui.mvp.view.UserInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class MineInfoPresenter extends BasePresenter<UserInfoView> {

    public void loadUserInfo() {
        requestNormalData(NetEngine.getService().getNewUserInfo(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The cast assumes the reply data is a MineNewUserInfoBean, and the status is not
                // checked.
                view.showUserInfo((MineNewUserInfoBean) res.getData());
                return false;
            }
        });
    }

    /**
     * key is not sent with the request; it only travels with the result to showWebZip.
     */
    public void loadWebZip(final String key) {
        requestNormalData(NetEngine.getService().getWebZip(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showWebZip((webZipEntity) res.getData(), key);
                return false;
            }
        });
    }

}
