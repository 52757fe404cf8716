/*
 * Loads pages of orders with type "3", a keyword from the view's getParams_2, and the current page
 * and flag. Only a status 1 response is acted on: a non-empty list is reported as a successful
 * search, and an empty result for a non-empty keyword shows a no-match message and clears the
 * view's data.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.DeleteSearchView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StockReCordCancelPresenter extends BasePageListPresenter<DeleteSearchView> {
    @Override
    public void getData() {
        if (view != null) {
            if (view.getContext() == null) {
                return;
            }
            // getParams_2 must return a String or null; the value is captured once so the listener
            // checks the same keyword that was sent.
            final String keyword= (String) view.getParams_2();
            requestPageListData(NetEngine.getService().getYunOrder("3",keyword,page,flag), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    // Responses with any other status are ignored here.
                    if (res.getStatus() == 1) {
                        ArrayList list = (ArrayList) res.getData();
                        // A null or empty list reacts only when a keyword was given, showing
                        // no_query and calling deleteData; with no keyword nothing happens.
                        if (list == null || list.size() == 0) {
                            if (!TextUtils.isEmpty(keyword)) {
                                ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                                view.deleteData();
                            }
                        } else {
                            // Any non-empty page, even a single row, counts as a successful
                            // search.
                            view.searchSuccessful();
                        }
                    }
                    return false;
                }
            });
        }
    }
}
