/*
 * Loads the user's send list with a service call that takes no page argument, and leaves binding
 * the result to the list base presenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SheetEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class MineSendListPresenter extends BasePageListPresenter<SheetEmptyView> {



    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getMineSend());
    }
}
