/*
 * Sends a recommend request and reports the server message. Status 1 goes to the view's showNotice
 * and any other status becomes a toast. Both branches use the view, so it must still be attached
 * when the reply arrives.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.vallavel.lida.ui.mvp.view.NoticeView3;
import com.utils.NetEngine;

public class ReleaseFindPresenter extends BasePresenter<NoticeView3> {
    public void recommendFind(String uid, String mid, String twtterId, String recommendType) {
        requestNormalData(NetEngine.getService().addFindRecommed(uid, mid, twtterId, "2"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                int status = res.getStatus();
                String msg = res.getMsg();
                if (status == 1) {
                    view.showNotice(msg);
                } else {
                    ToastUtils.show(view.getContext(), msg);
                }
                return false;
            }
        });
    }
}
