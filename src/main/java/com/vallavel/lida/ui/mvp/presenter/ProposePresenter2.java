/*
 * Sends a feedback form through setPropose. When the reply arrives, it shows a success toast,
 * closes the progress dialog and finishes the screen.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.DetailEmptyView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

public class ProposePresenter2 extends BasePresenter<DetailEmptyView> {

    public void submitPropose(int kind, String name, String phone, String wx, String account,
                              String content, int file_num) {
        // The toast text is fixed and the reply's data, message and code are ignored, so any reply
        // that reaches this listener is treated as success.
        requestNormalData(NetEngine.getService().setPropose(kind, name, phone, wx,
                account, content, file_num), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtils.show(view.getContext(), "发送成功");
                DialogUtils.dismiss();
                view.finishActivity();
                return false;
            }
        });
    }

}
