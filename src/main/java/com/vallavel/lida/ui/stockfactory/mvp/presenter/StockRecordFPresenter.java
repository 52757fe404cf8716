/*
 * Loads one page of orders from getYunOrder with the first argument fixed to "1", the view's
 * keyword, and the inherited page and flag. The reply then decides between a no-results toast with
 * deleteData and searchSuccessful on a ClearSearchView.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ClearSearchView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StockRecordFPresenter extends BasePageListPresenter<ClearSearchView> {

    @Override
    public void getData() {
        if (view != null && view.getContext() != null) {
            final String keyword = (String) view.getParams_2();
            requestPageListData(NetEngine.getService().getYunOrder("1", keyword, page,flag), new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    if (res.getStatus() == 1) {
                        ArrayList data = (ArrayList) res.getData();
                        // For example, keyword "abc" with an empty page toasts and calls
                        // deleteData, while an empty keyword with an empty page does nothing;
                        // status other than 1 skips both branches.
                        if (data == null || data.size() == 0) {
                            if (!TextUtils.isEmpty(keyword)) {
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

}
