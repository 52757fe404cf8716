/*
 * Sends the same search request as FindSearchPresenter but serves a SearchView3. A non-null
 * FindSearch goes to showSearchList, and a null payload leads to a toast of the response message.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.FindSearch;
import com.vallavel.lida.ui.mvp.view.SearchView3;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class FindSearchPresenterAlt extends BasePresenter<SearchView3> {

    public void searchFind(String p) {
        requestNormalData(NetEngine.getService().getSearchFind(p), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                FindSearch search = (FindSearch) res.getData();
                // As in FindSearchPresenter, only the null check decides the branch and the status
                // is not read.
                if (search != null){
                    view.showSearchList(search);
                }else {
                    ToastUtils.show(view.getContext(),res.getMsg());
                }
                return false;
            }
        });
    }
}
