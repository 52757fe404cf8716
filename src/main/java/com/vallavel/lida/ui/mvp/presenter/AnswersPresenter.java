/*
 * Loads one page of course quiz entries into the list view. It sends the view's request
 * parameters, which must be a String, together with the base class's current page number.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MarkerLView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class AnswersPresenter extends BasePageListPresenter<MarkerLView> {
    @Override
    public void getData() {
        String params = (String) view.getRequestParams();
        requestNormalListData(NetEngine.getService().getCourseQuiz(params, page));
    }
}
