/*
 * Sends an old and a new password to the service, then reports the outcome through a toast and the
 * view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PagingView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.widget.DialogUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class PasswordPresenter extends BasePresenter<PagingView> {


    public void setPassword(String oldPwd,String newPwd) {
        //这行代码的作用是,执行请求数据,第一个参数是请求体observable,第二个参数监听
        //还可以多拿到status等等字段
        requestNormalData(NetEngine.getService().setPsw(oldPwd,newPwd), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Closes the shared progress dialog first, whatever the outcome, before any toast
                // appears.
                DialogUtils.dismiss();
                // The server message is shown either way. onSuccess follows success and onFinish
                // follows failure.
                if (res.isOk()) {
                    ToastUtils.show(view.getContext(),res.getMsg());
                    view.onSuccess();
                } else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                    view.onFinish();
                }
                return false;
            }
        });
    }

}
