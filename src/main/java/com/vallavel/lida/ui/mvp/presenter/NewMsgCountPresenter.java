/*
 * Requests the new-message count and hands the NewMsgCount from the reply to showMsgCount.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NewMsgCount;
import com.vallavel.lida.ui.mvp.view.MsgCountView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class NewMsgCountPresenter extends BasePresenter<MsgCountView> {
    public void loadNewMsgCount(){
        requestNormalData(NetEngine.getService().getNewMsgCount(), new OnAcceptDataListener(){
            @Override
            public boolean onAcceptData(Object data, String message, int status) {
                // data is cast directly, so the service reply must carry a NewMsgCount.
                NewMsgCount newMsgCount=(NewMsgCount)data;
                view.showMsgCount(newMsgCount);
                return false;
            }
        });
    }
}
