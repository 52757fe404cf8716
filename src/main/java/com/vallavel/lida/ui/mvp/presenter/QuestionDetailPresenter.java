/*
 * Loads a question's details for the view and pages through its answers; each answer page uses the
 * question id from getRequestParams.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.QueDetialBean;
import com.vallavel.lida.ui.mvp.view.QueDetailView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

public class QuestionDetailPresenter extends BasePageListPresenter<QueDetailView> {


    public void loadDetail(String questionId) {
        requestNormalData(NetEngine.getService().queDetial(questionId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is cast to QueDetialBean and passed on without a status check.
                view.showQueDetail((QueDetialBean) res.getData());
                return false;
            }
        });
    }

    @Override
    public void getData() {
        String queID = (String) view.getRequestParams();
        // The page number is sent as text, so page 2 becomes "2"; the empty listener leaves
        // rendering to the base list presenter.
        requestNormalListData(NetEngine.getService().getAnswer("" + page, queID), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
