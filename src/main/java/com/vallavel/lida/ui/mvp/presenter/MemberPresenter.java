/*
 * Fetches the member's own record and hands the payload, cast to MyMember, to the view. It uses
 * OnAcceptDataListener, so the callback receives the payload directly rather than a Res wrapper.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MyMember;
import com.vallavel.lida.ui.mvp.view.MemberView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class MemberPresenter extends BasePresenter<MemberView> {

    public void loadMember() {
        requestNormalData(NetEngine.getService().getMyMember(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String processInfo, int processType) {
                MyMember member = (MyMember) data;
                view.showMyMember(member);
                return false;
            }
        });
    }
}
