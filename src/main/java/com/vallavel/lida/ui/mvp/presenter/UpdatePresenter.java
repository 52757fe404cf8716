/*
 * Asks getVersionCode with "1" and passes the reply, cast to Update, to the UpdateView2.
 * Separately, it sends the switch value to setSwitch and toasts the server's message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.Update;
import com.vallavel.lida.ui.mvp.view.UpdateView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class UpdatePresenter extends BasePresenter<UpdateView2> {

    //获取更新信息
    public void checkVersion() {
        requestNormalData(NetEngine.getService().getVersionCode("1"),new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                Update update = (Update) o;
                // A null reply reaches showUpdateInfo as null.
                view.showUpdateInfo(update);
                return false;
            }
        });
    }

    public void updateSwitch(String isopen) {
        requestNormalData(NetEngine.getService().setSwitch(isopen),new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // Needs an attached view, since its context is read for the toast.
                ToastUtils.show(view.getContext(),msg);
                return false;
            }
        });
    }
}
