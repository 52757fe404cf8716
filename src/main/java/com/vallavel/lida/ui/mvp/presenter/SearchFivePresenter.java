/*
 * Loads pages of search results for the keyword held in SearchAllDataActivity's static field,
 * sending an empty string when that field is null or empty. Only a status-1 reply for the first
 * page decides the screen state. A null or empty list calls onPrevious, and any other list calls
 * onNext.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.view.ActionPairView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SearchFivePresenter extends BasePageListPresenter<ActionPairView> {
    @Override
    public void getData() {
        String keyword;
        if (TextUtils.isEmpty(SearchAllDataActivity.keyword)) {
            keyword = "";
        } else {
            keyword = SearchAllDataActivity.keyword;
        }
        requestPageListData(NetEngine.getService().getSuperSearchZhuangZl(keyword, page), new
                OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    // page is read when the reply arrives, not when the request was sent. Later
                    // pages never change the state, so the result set is judged by page 1 alone.
                    if (page == 1) {
                        ArrayList list = (ArrayList) res.getData();
                        if (list == null || list.size() == 0) {
                            view.onPrevious();
                        } else {
                            view.onNext();
                        }
                    }
                }
                return false;
            }
        });
    }
}
