/*
 * Deletes a dynamic entry by id and pages through the dynamic list, using the fixed arguments "1"
 * and "1" for each page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RetryView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class DynamicDeletePresenter extends BasePageListPresenter<RetryView> {

    public void deleteDynam(String delete) {
        requestNormalData(NetEngine.getService().getDynamDel(delete), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The server message is always toasted; only status 1 calls showRetry on the view.
                ToastUtils.show(view.getContext(), res.getMsg());
                if (res.getStatus() == 1) {
                    view.showRetry();
                }
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // No listener is passed, so each page's result is handled entirely by the base list
        // presenter.
        requestNormalListData(NetEngine.getService().getFindDynam("1", "1", page));
    }
}
