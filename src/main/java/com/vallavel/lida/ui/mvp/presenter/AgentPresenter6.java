/*
 * Loads extended user info and submits a dealer registration, reporting both to an ExUserInfoView.
 * Each request goes through requestNormalData with a result listener and an error listener. Both
 * error listeners call showExUserMessage with an empty string, so a request that throws still
 * reaches the view.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ExUserInfoBean;
import com.vallavel.lida.ui.mvp.view.ExUserInfoView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptErrorListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;
import com.utils.RES;

public class AgentPresenter6 extends BasePresenter<ExUserInfoView> {


    public void loadExUserInfo() {
        requestNormalData(NetEngine.getService().getExUserInfo()
                , new OnAcceptResListener<ExUserInfoBean>() {
                    @Override
                    public boolean onResAccept(Res<ExUserInfoBean> res) {
                        // Status 1 shows the bean; any other status shows the server's message
                        // instead.
                        if (res.getStatus() == 1) {
                            view.showExUserInfo(res.getData());
                        } else {
                            view.showExUserMessage(res.getMsg());
                        }
                        return false;
                    }

                }, new OnAcceptErrorListener() {
                    @Override
                    public boolean onResAccept(Throwable res) {
                        view.showExUserMessage("");
                        return false;
                    }
                });
    }

    /**
     * 注册经销商
     */
    public void registerAgent2(String ex_id,String level,String username,String verify_code,String password,String lotid,String rec_id,String realname,String lbn_nm,String lbn_ctt) {
        // The ten strings are forwarded in the order they arrive. The raw listener casts the Res
        // it receives to RES, so the response object must be a RES or the cast throws
        // ClassCastException.
        requestNormalData(NetEngine.getService().registerAgent(ex_id
                ,level,username,verify_code,password,lotid,rec_id,realname,lbn_nm,lbn_ctt)
                , new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        view.showResource((RES) res);
                        return false;
                    }

                }, new OnAcceptErrorListener() {
                    @Override
                    public boolean onResAccept(Throwable res) {
                        view.showExUserMessage("");
                        return false;
                    }
                });
    }

}
