/*
 * Loads article search pages for the String the view supplies as its parameter object, together
 * with the base class's current page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ProgressView3;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class SearchArticlesPresenter extends BasePageListPresenter<ProgressView3> {
    @Override
    public void getData() {
        String params = (String) view.getParamsObject();
        requestNormalListData(NetEngine.getService().getArticleSearch(params,page));
    }
}
