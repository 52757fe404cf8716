/*
 * Pages one user's dynamics for a TalkRefreshView and deletes single entries on request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TalkRefreshView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class DynamicPresenter3 extends BasePageListPresenter<TalkRefreshView> {
    /**
     * The server's message is toasted whatever the status. Only status 1 asks the view to refresh,
     * so a failed delete leaves the list as it is.
     */
    public void deleteDynamic(String artId){
        requestNormalData(NetEngine.getService().getDynamDel(artId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ToastUtils.show(view.getContext(),res.getMsg());
                if (res.getStatus()==1){
                    view.showRefresh();
                }
                return false;
            }
        });
    }
    @Override
    public void getData() {
        // getParams_2 must return a String id. It is sent with two fixed "1" values and the
        // current page.
        String  artId = (String)view.getParams_2();
        requestPageListData(NetEngine.getService().getTaFindDynam("1","1",artId,page),true);
    }
}
