/*
 * Requests quiz list pages using a mode and a search text taken from the view's params.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.QuizEntity;
import com.vallavel.lida.ui.mvp.view.PointsView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;
import com.utils.RES;

import network.RequestCall2;

import java.util.ArrayList;

public class QuizListPresenter extends BasePageListPresenter<PointsView> {

    @Override
    public void getData() {
        // Needs a String array of at least two items: the mode, then the search text.
        String[] paras = (String[]) view.getParams_2();
        String t = paras[0];
        String search = paras[1];
        RequestCall2<RES<ArrayList<QuizEntity>>> res = null;
        // Mode "1" lists with an empty search and "3" uses the given search; "2" or any other mode
        // returns without making a request.
        if (t.equals("1")) {
            res = NetEngine.getService().getquiz(page, "");
        } else if (t.equals("2")) {
            return;
        } else if (t.equals("3")) {
            res = NetEngine.getService().getquiz(page, search);
        } else {
            return;
        }
        requestNormalListData(res, true);
    }
}
