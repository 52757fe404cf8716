/*
 * Loads the paged invite list, sending the current page as a string, and deletes unpaid invites by
 * order id. A successful delete shows a success toast and calls getData again to refresh. Any
 * other status shows the server message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HelpCenterView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class InviteListPresenter extends BasePageListPresenter<HelpCenterView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().myInvite(page + ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }

    //删除邀请
    public void deleteNoPayInvite(String order_id) {
        requestNormalData(NetEngine.getService().delNoPayInvite(order_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    view.toast("删除成功");
                    // Reloads using whatever page value the base class currently holds.
                    getData();
                } else {
                    view.toast(res.getMsg());
                }
                return false;
            }
        });
    }
}
