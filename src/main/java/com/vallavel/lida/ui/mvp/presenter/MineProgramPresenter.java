package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.ToastUtils;
import com.vallavel.lida.ui.mvp.view.TabView;
import com.utils.NetEngine;

/**
 * Loads the user's program list page by page. It also sends delete and collect requests for a
 * question; after each action it toasts the server message and calls showTabEmpty.
 */
public class MineProgramPresenter extends BasePageListPresenter<TabView> {



    @Override
    public void getData() {

        // Handling of the list result is left to requestPageListData; this listener reads nothing
        // from the response and only returns false.
        requestPageListData(NetEngine.getService().getMineProgram(),new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }



    public void deleteQuestion(String question_id) {
        // The toast shows the msg argument passed to the listener by the base presenter.
        requestNormalData(NetEngine.getService().setDeleteQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(),msg);
                view.showTabEmpty();
                return false;
            }
        });
    }

    public void collectProgram(String question_id) {
        // Collect follows the same path as delete: toast the message, then call showTabEmpty.
        requestNormalData(NetEngine.getService().setCollectInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int code) {
                ToastUtils.show(view.getContext(),msg);
                view.showTabEmpty();
                return false;
            }
        });
    }
}
