/*
 * Lists recipes from lookMeRecipo for a TimerView and deletes single recipes by id. getData passes
 * "1", the inherited page, three further fixed arguments and true to requestNormalListData. A
 * delete always shows the server message. On status 1 it stores the id in deletedId before calling
 * showTimerTick, so the field is already set when the view is told.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TimerView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 食谱Presenter
 *
 */

public class RecipoPresenter extends BasePageListPresenter<TimerView> {
    /** The recipe id of the last delete that succeeded. */
    public String deletedId;

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().lookMeRecipo("1",page,"","","") ,true);
    }

    public void deleteRecipo(String recipe_id){
        requestNormalData(NetEngine.getService().getRecipoDel(recipe_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                ToastUtils.show(view.getContext(), res.getMsg());
                if(res.getStatus()==1){
                    deletedId = recipe_id;
                    view.showTimerTick();
                }
                return false;
            }
        });
    }
}
