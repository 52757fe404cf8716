/*
 * Fetches share-level info for a brand id and passes the NewShareLevelInfo result to
 * showShareLevel.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.NewShareLevelInfo;
import com.vallavel.lida.ui.mvp.view.ShareLevelView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class ShareInfoPresenter extends BasePresenter<ShareLevelView> {
    public void loadShareInfo(String Brand_ID){
        requestNormalData(NetEngine.getService().getShareInfo(Brand_ID), new OnAcceptResListener(){
            @Override
            public boolean onResAccept(Res res) {
                // The cast requires the reply data to be a NewShareLevelInfo; any other type
                // throws ClassCastException.
                NewShareLevelInfo result= (NewShareLevelInfo)res.getData();
                view.showShareLevel(result);
                return false;
            }
        });
    }
}
