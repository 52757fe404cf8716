/*
 * Loads paged article search results for the keyword held statically in SearchAllDataActivity and,
 * on the first page, tells the view whether anything was found.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.activity.SearchAllDataActivity;
import com.vallavel.lida.ui.mvp.view.StepTripleView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SearchArticlePresenter extends BasePageListPresenter<StepTripleView> {

    /**
     * Only signals the view through onTripleStart; it makes no request itself.
     */
    public void refreshList() {
        view.onTripleStart();
    }

    @Override
    public void getData() {
        // A null or empty keyword becomes an empty string, and the leading "1" is a fixed argument
        // to the super-search endpoint.
        String no = TextUtils.isEmpty(SearchAllDataActivity.keyword) ? "" : SearchAllDataActivity.keyword;
        requestPageListData(NetEngine.getService().getSuperSearchArticle("1", no, page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only a successful first page decides the state: a null or empty list calls
                // onTripleMiddle, otherwise onTripleEnd; later pages leave the state alone.
                if (res.getStatus() == 1 && page == 1){
                    ArrayList datas = (ArrayList) res.getData();
                    if (datas == null || datas.size() == 0){
                        view.onTripleMiddle();
                    }else {
                        view.onTripleEnd();
                    }
                }
                return false;
            }
        });
    }
}
