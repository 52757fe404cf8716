/*
 * Loads the user info the view needs and shows it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.view.NeedUserInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class NeedUserInfoPresenter extends BasePresenter<NeedUserInfoView> {

    public void loadUserInfo() {
        // Passes an empty string as the request argument and casts the data to NeedUserInfo.
        requestNormalData(NetEngine.getService().getNeedUserInfo(""), (data, message, code) -> {
            view.showNeedUserInfo((NeedUserInfo) data);
            return false;
        });
    }

}
