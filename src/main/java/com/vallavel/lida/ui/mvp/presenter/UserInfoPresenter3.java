/*
 * Reads and edits the user's profile for a NeedUserView through NetEngine calls: fetching info,
 * saving or submitting fields, binding and unbinding WeChat, and checking the agent level.
 * saveInfo and submitInfo send the same setInfo request but react differently. saveInfo uses
 * requestPageNormalData and passes the message and status on to the view. submitInfo acts on the
 * status itself.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.model.NeedUserInfo;
import com.vallavel.lida.ui.mvp.view.NeedUserView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.HashMap;

public class UserInfoPresenter3 extends BasePresenter<NeedUserView> {

    //进入个人信息
    public void loadUserInfo() {
        // The lambda casts the data to NeedUserInfo before showing it.
        requestPageNormalData(NetEngine.getService().getNeedUserInfo(""),(data, message, status) -> {
            view.showNeedUserInfo((NeedUserInfo) data);
            return false;
        });
    }

    //保存微信绑定
    public void bindWechat(String openid) {
        requestNormalData(NetEngine.getService().setBandWx(openid), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // Any reply that reaches this listener passes its message to onSubmitFailure.
                view.onSubmitFailure(msg);
                return false;
            }
        });
    }

    public void saveInfo(HashMap<String, String> params) {
        requestPageNormalData(NetEngine.getService().setInfo(params), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtils.show(view.getContext(), msg);
                // The message is both toasted and handed to showCountdown along with the status.
                view.showCountdown(msg, status);
                return false;
            }
        });
    }

    public void submitInfo(HashMap<String, String> params, String token) {
        // The server message is shown whatever the status. Only status 1 adds the success toast
        // and calls showSexText.
        requestNormalData(NetEngine.getService().setInfo(params), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.show(res.getMsg());
                if (res.getStatus() == 1) {
                    ToastUtils.show(view.getContext(), R.string.modify_success);
                    view.showSexText(token);
                }
                return false;
            }
        });
    }

    public void unbindWechat() {
        requestNormalData(NetEngine.getService().getUnbindWX(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // Success is judged by the exact message text, not by status; any other message
                // leaves the view untouched.
                if (msg.equals("解除绑定"))
                    view.onSubmitSuccess();
                return false;
            }
        });
    }

    public void checkAgentLevel2() {
        requestNormalData(NetEngine.getService().checkAgentLevel(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only the server message reaches the view.
                view.toast(res.getMsg());
                return false;
            }
        });
    }
}
