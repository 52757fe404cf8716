/*
 * Loads article pages using the fixed first argument "58" and the base class's current page
 * number, passing true to requestPageListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SignalAlView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class RidingListPresenter extends BasePageListPresenter<SignalAlView> {
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getArticle("58", page), true);
    }
}
