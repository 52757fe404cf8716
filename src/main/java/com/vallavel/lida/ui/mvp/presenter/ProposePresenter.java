/*
 * Submits a proposal form through setPropose: category id, message, contact name and phone,
 * province, address and attr. When the base class delivers a result, the server message is
 * toasted, the loading dialog is closed and the view's activity is finished.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProfileEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import network.RequestCall2;

public class ProposePresenter extends BasePresenter<ProfileEmptyView> {
        public void submitPropose(int cate_id, String message,
                                  String concat_name, String concat_phone, String province,
                                  String address, int attr) {

            RequestCall2 shareAPI=NetEngine.getService().setPropose(cate_id,message,concat_name,concat_phone,province,address,attr);
        requestNormalData(shareAPI, new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The handler does not read status, so the screen closes after any response that
                // is delivered here.
                ToastUtils.show(view.getContext(),msg);
                DialogUtils.dismiss();
                view.finishActivity();
                return false;
            }
        });
    }
}
