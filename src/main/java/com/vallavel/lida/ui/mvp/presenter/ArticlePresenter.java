/*
 * Supplies paged article lists to an AddressEmptyView: getData sends the view's getParams_2 value
 * and the inherited page number to lookFindArticle.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.AddressEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/**
 * 文章
 */
public class ArticlePresenter extends BasePageListPresenter<AddressEmptyView> {

    @Override
    public void getData() {
        String p = (String) view.getParams_2();
        requestNormalListData(NetEngine.getService().lookFindArticle(p, page), true);
    }
}
