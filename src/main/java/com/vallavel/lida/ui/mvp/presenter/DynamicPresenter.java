/*
 * Lists entries from getFindDynam and deletes single entries by id for a CountdownView. A delete
 * always shows the server message, and only status 1 calls showCountdownDone.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.CountdownView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 动态Presenter
 *
 */

public class DynamicPresenter extends BasePageListPresenter<CountdownView> {
    @Override
    public void getData() {
        // The arguments "1" and "2" are fixed; page comes from BasePageListPresenter, so each call
        // fetches whichever page the base class holds.
        requestNormalListData(NetEngine.getService().getFindDynam("1","2",page));
    }
    public void deleteDynamic(String dt_id){
        requestNormalData(NetEngine.getService().getDynamDel(dt_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ToastUtils.show(view.getContext(), res.getMsg());
                if(res.getStatus()==1){
                    view.showCountdownDone();
                }
                return false;
            }
        });
    }
}
