/*
 * Loads one page of search results from one of two endpoints, chosen by a type code in the view's
 * params, then tells the view how the page went. A non-empty page calls onPageEnd. An empty or
 * missing page with a typed keyword shows a no-result toast and calls onPageStart. An empty
 * keyword does nothing more.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.PageActionView;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.ArrayList;

public class PlantSearchPresenter extends BasePageListPresenter<PageActionView> {

    @Override
    public void getData() {

        // Params must be a String array of at least two items, type code first and keyword second;
        // a shorter array throws.
        String[] queryType = (String[]) view.getParams_2();
        String type = queryType[0];
        String keyword = queryType[1];

        RequestCall2 requestCall2;
        OnAcceptDataListener listener;

        // Type "0" queries getMineGoodsBac with page and keyword. Any other type, including an
        // unknown one, queries getEleOrder with an empty first argument.
        if (type.equals("0")) {
            requestCall2 = NetEngine.getService().getMineGoodsBac(page, keyword);
            listener = (object, message, code) -> {
                ArrayList array = (ArrayList) object;
                if (object != null && array.size() != 0) {
                    view.onPageEnd();
                } else {
                    if (!TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                        view.onPageStart();
                    }
                }
                return false;
            };
        } else {
            requestCall2 = NetEngine.getService().getEleOrder("", keyword, page);
            listener = (object, message, code) -> {
                ArrayList array = (ArrayList) object;
                if (object != null && array.size() != 0) {
                    view.onPageEnd();
                } else {
                    if (!TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                        view.onPageStart();
                    }
                }
                return false;
            };
        }

        requestNormalListData(requestCall2, listener);
    }
}
