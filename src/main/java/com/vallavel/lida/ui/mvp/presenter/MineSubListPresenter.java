/*
 * Loads the user's sub list for the current page by passing the base presenter's page field to the
 * service call.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProfileEditView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MineSubListPresenter extends BasePageListPresenter<ProfileEditView> {



    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMineSub(page));
    }
}
