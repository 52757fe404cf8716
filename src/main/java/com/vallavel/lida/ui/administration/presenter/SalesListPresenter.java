/*
 * Loads pages of customer sales through the inherited requestPageListData, filtered by a key the
 * view supplies. It reacts only when the first page comes back empty.
 */
package com.vallavel.lida.ui.administration.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ProgressView2;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class SalesListPresenter extends BasePageListPresenter<ProgressView2> {
    @Override
    public void getData() {

        // The key must be a non-null String, since equals is called on it below. It is sent to
        // CustomerSalesFrom along with the page and a fixed "16".
        final String key = (String) view.getParams_2();
        requestPageListData(NetEngine.getService().CustomerSalesFrom(page, key, "16"), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String dataDetail, int totalCount) {
                // The dialog is closed for every page that is accepted, whether it is empty or
                // not.
                DialogUtils.dismiss();
                ArrayList list = (ArrayList) data;
                if (page == 1) {
                    if (list == null || list.size() == 0) {
                        // With key "0", an empty first page calls showProgress; with any other key
                        // it shows the no_search toast instead.
                        if (key.equals("0")) {
                            view.showProgress();
                        } else {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_search));
                        }
                    }
                }
                return false;
            }
        });
    }
}
