/*
 * Works like the sales-from list but against the sales-to endpoint and SelectView. It loads a page
 * for the view's type string and always closes the dialog. On an empty first page it shows select
 * progress for type "0", and for other types it dismisses it with a no_search toast. Any other
 * result calls showSelectFailed.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.SelectView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.tellelia.utils.ToastUtils;
import com.tellelia.widget.DialogUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class CustomerSalesToPresenter extends BasePageListPresenter<SelectView> {
    @Override
    public void getData() {
        final String type = (String) view.getParams_2();
        requestPageListData(NetEngine.getService().CustomerSalesTo(page, type, "2"), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Unlike the sales-from list, the dialog is closed without first checking the
                // view's context.
                DialogUtils.dismiss();
                ArrayList itemList = (ArrayList) data;
                // Example: page 1 with null data and type "0" calls showSelectProgress, while page
                // 1 with two items calls showSelectFailed.
                if (page == 1 && (itemList == null || itemList.size() == 0)) {
                    if (type.equals("0")) {
                        view.showSelectProgress();
                    } else {
                        view.dismissSelectProgress();
                        ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_search));
                    }
                } else {
                    view.showSelectFailed();
                }
                return false;
            }
        });
    }

}
