/*
 * Fetches invite text with the cInvite request and passes the payload, cast to a String, straight
 * to the view's notice text; a non-String payload throws ClassCastException.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NoticeTextView;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class InviteCodePresenter extends BasePresenter<NoticeTextView> {

    public void loadInviteCode() {

        requestNormalData(NetEngine.getService().cInvite(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.showNoticeText((String) res.getData());
                return false;
            }
        });
    }
}
