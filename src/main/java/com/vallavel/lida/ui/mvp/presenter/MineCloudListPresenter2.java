/*
 * Loads one page of a searchable list from one of two endpoint families. getData reads a query
 * type and query text from the view. Type "0" uses the sale endpoints and any other type uses the
 * plain ones. A stored Depot value of 2 picks the US variant within each family. Both listeners
 * handle the page size in the same way, driving the view's onPageStart and onPageEnd.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.PageActionView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import network.RequestCall2;

import java.util.ArrayList;

public class MineCloudListPresenter2 extends BasePageListPresenter<PageActionView> {

    @Override
    public void getData() {
        // getParams must return a String array with the type at index 0 and the query at index 1.
        // queryType must be non-null, since equals is called on it.
        String[] queryParams = (String[]) view.getParams();
        String queryType = queryParams[0];
        String query = queryParams[1];

        if (queryType.equals("0")) {
            RequestCall2 mineCloudAPI;
            // Depot 2 uses the "US" variants of the endpoints
            if(SpUtils.getInt("Depot")==2){
                // The sale calls take the fixed "5" first, then page, then the query.
                mineCloudAPI = NetEngine.getService().getMineCloudSaleUS("5", page, query);
            }else{
                mineCloudAPI = NetEngine.getService().getMineCloudSale("5", page, query);
            }
            requestNormalListData(mineCloudAPI, new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int status) {
                    ArrayList list = (ArrayList) data;
                    // A null or empty page with a non-empty query toasts the no_query string and
                    // calls onPageStart. An empty page with no query does nothing. Any non-empty
                    // page calls onPageEnd.
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(query)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.onPageStart();
                        }

                    } else {
                        view.onPageEnd();
                    }
                    return false;
                }
            });
        } else {
            RequestCall2 mineCloudAPI;
            if(SpUtils.getInt("Depot")==2){
                // The argument order differs from the sale calls: empty string, then query, then
                // page.
                mineCloudAPI = NetEngine.getService().getMineCloudUS("", query, page);
            }else{
                mineCloudAPI = NetEngine.getService().getMineCloud("", query, page);
            }
            requestNormalListData(mineCloudAPI, new OnAcceptDataListener() {
                @Override
                public boolean onAcceptData(Object data, String msg, int status) {
                    ArrayList list = (ArrayList) data;
                    // Same result handling as the sale branch.
                    if (list == null || list.size() == 0) {
                        if (!TextUtils.isEmpty(query)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.onPageStart();
                        }
                    } else {
                        view.onPageEnd();
                    }
                    return false;
                }
            });
        }
    }
}
