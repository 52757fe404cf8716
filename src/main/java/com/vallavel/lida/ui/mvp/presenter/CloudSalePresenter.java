/*
 * Loads one page of cloud sale records of type "5", filtered by a keyword the view supplies, and
 * tells the view whether the page came back empty. The page counter and list handling belong to
 * BasePageListPresenter; this class only builds the request and reacts to the result.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.CheckView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CloudSalePresenter extends BasePageListPresenter<CheckView> {

    @Override
    public void getData() {
        String keyword = (String) view.getParamsObject();
        int depot = SpUtils.getInt("Depot");
        // Depot 2 routes to getMineCloudSaleUS and any other stored value to getMineCloudSale;
        // both take the same type, page and keyword.
        requestPageListData(depot == 2 ? NetEngine.getService().getMineCloudSaleUS("5", page, keyword)
                : NetEngine.getService().getMineCloudSale("5", page, keyword), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A status other than 1 reaches no view callback. An empty page without a keyword
                // also stays silent, so only a search with no hits gets the no_query toast and
                // onCheckDone.
                if (res.getStatus() == 1) {
                    ArrayList data = (ArrayList) res.getData();
                    if (data == null || data.size() == 0) {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.onCheckDone();
                        }
                    } else {
                        view.onCheckFail();
                    }
                }
                return false;
            }
        });

    }
}
