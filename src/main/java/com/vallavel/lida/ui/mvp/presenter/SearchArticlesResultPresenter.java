/*
 * Loads article search result pages for a keyword, choosing the endpoint by type.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.view.StatusView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class SearchArticlesResultPresenter extends BasePageListPresenter<StatusView2> {

    @Override
    public void getData() {
        // The view must supply a String array of at least three items, ordered keyword, type,
        // keyId.
        String[] params = (String[]) view.getParamsObject();
        String keyword = params[0];
        String keyId = params[2];
        String type = params[1];
        // With an empty keyword no request is made. Type "2" calls getSearchArticle2 with keyId;
        // any other type calls getArticleSearch with the keyword only.
        if (!TextUtils.isEmpty(keyword))
            requestPageListData(type.equals("2") ? NetEngine.getService().getSearchArticle2(keyId, keyword, page) : NetEngine.getService().getArticleSearch(keyword, page), true);
    }


}
