/*
 * Loads the viewing history and user info and performs the daily sign-in for a MyHistoryView, each
 * through a base-class request helper. The first two cast the payload and hand it to the view;
 * sign-in only signals it.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.UserInfo;
import com.vallavel.lida.ui.mvp.view.MyHistoryView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class UserCenterPresenter3 extends BasePresenter<MyHistoryView> {

    public void loadHistory() {
        requestNormalData(NetEngine.getService().myHistory(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The history payload is cast to a raw ArrayList, so the endpoint must return a
                // list.
                ArrayList datas = (ArrayList) res.getData();
                view.showHistory(datas);
                return false;
            }
        });
    }

    //获取用户信息
    public void loadUserInfo() {
        requestNormalData(NetEngine.getService().getUserInfo(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The payload is cast straight to UserInfo, so the endpoint must deliver that
                // model.
                UserInfo userInfo = (UserInfo) res.getData();
                view.showUserInfo(userInfo);
                return false;
            }
        });
    }

    //  每日签到
    public void signIn() {
        requestNormalData(NetEngine.getService().getSign(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Sign-in ignores the response body and only signals the view through
                // onHistoryEmpty.
                view.onHistoryEmpty();
                return false;
            }
        });
    }
}
