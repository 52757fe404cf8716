/*
 * Runs a post search for a SearchResultView2. searchFind sends the query p and shows the returned
 * FindSearch, or toasts the server message when no data came back.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.mvp.view.SearchResultView2;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

/**
 * 查找动态
 */
public class FindSearchPresenter extends BasePresenter<SearchResultView2> {

    public void searchFind(String p) {
        requestNormalData(NetEngine.getService().getSearchFind(p), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                FindSearch search = (FindSearch) res.getData();
                // Only the null check decides the branch; the response status is not read, so any
                // non-null payload is shown.
                if (search != null){
                    view.showSearchResult(search);
                }else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                }
                return false;
            }
        });
    }
}
