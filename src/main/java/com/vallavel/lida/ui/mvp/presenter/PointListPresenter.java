/*
 * Requests the points list for the base class's current page, sent as a string, through the normal
 * list request; the callback returns false and does nothing else.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NoticeView2;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class PointListPresenter extends BasePageListPresenter<NoticeView2> {


    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().point(page + ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
