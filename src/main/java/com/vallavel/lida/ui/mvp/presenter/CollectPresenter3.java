/*
 * Sends a collect request for an item and, once it is accepted, passes the caller's code and
 * message to showNoticeError. getData fetches one page of an ajax list.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NoticeView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class CollectPresenter3 extends BasePageListPresenter<NoticeView> {
    public void collectItem(String id, int code, String message){
        requestNormalData(NetEngine.getService().collect(id), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                // code and message come from the caller, not from the response, so the view
                // receives exactly what was passed in.
                view.showNoticeError(code,message);
                return false;
            }
        });
    }

    @Override
    public void getData() {
        // The inherited page counter is sent as text, followed by an empty string and "true".
        requestNormalListData(NetEngine.getService().ajaxList(page+"","","true"), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
