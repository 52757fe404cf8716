/*
 * Loads class search data for a String condition read from the view's params and hands it to the
 * base class's list handling.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SilentView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class QuestionClassesPresenter extends BasePageListPresenter<SilentView2> {

    @Override
    public void getData() {
        String condition = (String) view.getParams_2();

        requestNormalListData(NetEngine.getService().getSearchClassesData(condition));
    }

}
