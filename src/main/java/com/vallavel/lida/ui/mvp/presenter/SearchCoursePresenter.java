/*
 * Fetches paged course search results, taking the query from the view's request params, which must
 * be a String or the cast fails.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchCourseView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class SearchCoursePresenter extends BasePageListPresenter<SearchCourseView> {

    @Override
    public void getData() {
        String params = (String) view.getRequestParams();
        requestPageListData(NetEngine.getService().getSearchCourseZhuanti(params,page));
    }
}
