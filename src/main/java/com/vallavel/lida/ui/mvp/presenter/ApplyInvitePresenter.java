/*
 * Requests an invite code for the given input and passes the reply's data, cast to
 * ApplyInviteBean, to the InviteView.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.ApplyInviteBean;
import com.vallavel.lida.ui.mvp.view.InviteView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ApplyInvitePresenter extends BasePresenter<InviteView> {

    /**
     * 申请邀请码，直接获取数据
     */
    public void applyInvite2(String invite) {
        requestNormalData(NetEngine.getService().applyInvite(invite), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The cast assumes the service delivers an ApplyInviteBean, and the reply status
                // is not looked at here.
                view.showInvite((ApplyInviteBean) res.getData());
                return false;
            }
        });
    }
}
