/*
 * Paged-list presenter that requests hot items for the current page, filtered by a key taken from
 * the view as a String.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ChangePwdView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class HotListPresenter extends BasePageListPresenter<ChangePwdView> {

    @Override
    public void getData() {
        String key = (String)view.getParams_2();
        requestPageListData(NetEngine.getService().getNeedHot(page, key));
    }


}
