/*
 * Pages through orders from getEleOrder, with the first argument "1" and the view's second params
 * as a search tag. It tells the view whether the search found anything, and stops early when the
 * view or its context is missing.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ClearSearchView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class EleOrderNewPresenter extends BasePageListPresenter<ClearSearchView> {

    @Override
    public void getData() {
        if (view == null) return;
        if (view.getContext() == null) return;
        // The tag may be empty or null. It is still sent, and only the no-results message depends
        // on it.
        String tag = (String) (view).getParams_2();
        // The page is copied so the reply is judged against the page that was requested, not
        // whatever value page holds when the reply arrives.
        final int requestPage = page;
        requestPageListData(NetEngine.getService().getEleOrder("1", tag, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Replies with any status other than 1 leave the view untouched.
                if (res.getStatus() == 1) {
                    ArrayList list = (ArrayList) res.getData();
                    // An empty first page with a tag shows "no query" and clears the view's data. An
                    // empty later page or an empty result without a tag changes nothing.
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(tag) && requestPage == 1) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.deleteData();
                        }
                    } else view.searchSuccessful();
                }
                return false;
            }
        });
    }
}
