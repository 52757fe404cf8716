/*
 * Fetches one page of articles for an id taken from the view and passes each accepted result
 * object and its code to the view's onItemClick2.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ItemClickView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

public class ArticleListPresenter2 extends BasePageListPresenter<ItemClickView> {
    @Override
    public void getData() {
        if (view == null) return;
        // getParams_2 must return a String here, or the cast throws.
        String id = (String) view.getParams_2();
        requestPageListData(NetEngine.getService().getArticle(id, page), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object t, String msg, int code) {
                view.onItemClick2(t, code);
                return false;
            }
        });
    }


}
