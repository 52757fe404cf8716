/*
 * Loads a paged list from getMineAnswer for a TabView and deletes single answers by id. getData
 * hands the call to requestPageListData with a listener that does nothing.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TabView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class AnswerPresenter extends BasePageListPresenter<TabView> {

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getMineAnswer(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }

    public void deleteAnswer(String answerId){
        requestNormalData(NetEngine.getService().setDeleteAnswerInfo(answerId), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The message and the empty state are shown whatever the code is; the code is
                // never checked.
                ToastUtils.show(view.getContext(), msg);
                view.showTabEmpty();
                return false;
            }
        });
    }



}
