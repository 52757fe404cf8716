/*
 * Pages articles for a view-supplied category: getData sends the view's request params, which must
 * be a String, with the current page to requestPageListData.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ArticleListView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class ArticleListPresenter extends BasePageListPresenter<ArticleListView> {
    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getArticles((String) view.getRequestParams(),page));
    }

}
