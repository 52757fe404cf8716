/*
 * Searches articles in fixed category "11" with the view's String keyword, and passes the current
 * page to the non-paged list request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchArticleView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class SearchArticlePresenter2 extends BasePageListPresenter<SearchArticleView> {
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getSearchArticle("11", (String) view.getParams_2(), page));
    }
}
