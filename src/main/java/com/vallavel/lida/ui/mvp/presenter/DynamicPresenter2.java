/*
 * Sends search and follow requests for a search results screen and hands the replies to a
 * SearchView5. loadData reads the keyword that SearchAllDataActivity keeps in a static field, so
 * that field must be set before the call. A null or empty keyword is sent as an empty string. The
 * follow and delete calls either show the server message themselves or pass the whole reply to a
 * listener the caller supplies.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.model.SearchAll;
import com.vallavel.lida.ui.mvp.view.SearchView5;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

public class DynamicPresenter2 extends BasePresenter<SearchView5> {
    public void loadData() {
        String keyword;
        if (TextUtils.isEmpty(SearchAllDataActivity.keyword)) {
            keyword = "";
        } else {
            keyword = SearchAllDataActivity.keyword;
        }
        // The second argument is the fixed "2" on every call. Only a reply with status 1 reaches
        // showSearchAll; any other status leaves the view untouched.
        requestNormalData(NetEngine.getService().getSuperSearchAll(keyword, "2"),
                new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        if (res.getStatus() == 1) {
                            SearchAll searchAll = ( SearchAll ) res.getData();
                            view.showSearchAll(searchAll);
                        }
                        return false;
                    }
                });
    }

    public void addAttention(int adapterType,String User_ID) {
        requestNormalData(NetEngine.getService().addAttention(adapterType,User_ID), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                // The reply can arrive after the view is detached; in that case both the toast and
                // the message are skipped.
                if (view!=null){
                    ToastUtils.show(view.getContext(),msg);
                    view.showSearchMessage(msg);
                }
                return false;
            }
        });
    }

    /**
     * Sends the same request as addAttention, but only the caller's listener sees the reply and
     * nothing is shown here.
     */
    public void addAttentionWithListener(int adapterType,String User_ID,OnAcceptResListener listener) {
        requestNormalData(NetEngine.getService().addAttention(adapterType,User_ID), listener);
    }

    public void deleteCondition(String profileId,OnAcceptResListener listener){
        requestNormalData(NetEngine.getService().deteleCondition(profileId),listener);
    }

}
