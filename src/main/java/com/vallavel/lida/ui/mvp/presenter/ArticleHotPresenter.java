/*
 * Loads hot articles page by page for a user whose id the view supplies, using the base page-list
 * request.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TipView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/* 热门专栏
 * */
public class ArticleHotPresenter extends BasePageListPresenter<TipView> {

    @Override
    public void getData() {
        Object obj = view.getParamsObject();
        // The view's params object must be a String; any other type throws ClassCastException
        // here.
        String userId =(String) obj;
        requestPageListData(NetEngine.getService().getArticleHot(page,userId));
    }
}
