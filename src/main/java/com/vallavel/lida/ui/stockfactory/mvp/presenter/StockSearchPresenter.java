/*
 * Runs a keyword search over one of two sources chosen by the view. getParams_2 must return a
 * String array whose first item is the type and second the keyword. Type "0" queries
 * getMineGoodsBac by page and keyword; any other type queries getYunOrder with an empty first
 * argument plus page and flag. Each branch builds its own listener, and both are passed together
 * to requestNormalListData at the end, with the same reply handling in both.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.stockfactory.mvp.view.StockSearchView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.ArrayList;

public class StockSearchPresenter extends BasePageListPresenter<StockSearchView> {
    @Override
    public void getData() {
        // Assumes an attached view whose getParams_2 holds at least two strings; a shorter array
        // throws ArrayIndexOutOfBoundsException on the next lines.
        final String[] string = ((String[]) view.getParams_2());
        final String type = string[0];
        final String keyword = string[1];

        RequestCall2 requestCall = null;
        OnAcceptDataListener onAcceptDataListener = null;
        // Example: {"0", "shoes"} requests getMineGoodsBac(page, "shoes"), while {"1", "shoes"} or
        // any other first item requests getYunOrder("", "shoes", page, flag); a null type throws
        // here.
        if (type.equals("0")) {
            requestCall = NetEngine.getService().getMineGoodsBac(page, keyword);
            onAcceptDataListener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int code) {
                    ArrayList list = (ArrayList) data;
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.deleteData();
                        }
                    } else {
                        view.searchSuccessful();
                    }
                    return false;
                }
            };
        } else {
            requestCall = NetEngine.getService().getYunOrder("", keyword, page, flag);
            onAcceptDataListener = new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int code) {
                    ArrayList list = (ArrayList) data;

                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.deleteData();
                        }
                    } else {
                        view.searchSuccessful();
                    }
                    return false;
                }
            };
        }
        // Each variable is set in exactly one branch above, so neither is null when handed over.
        requestNormalListData(requestCall, onAcceptDataListener);

    }


}
