/*
 * Loads one page of the user's cloud records of type "2", filtered by a keyword, with Depot 2
 * choosing the US endpoint. Unlike the type one and three presenters, it reads the keyword from
 * view.getRequestParams.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ConfirmView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class MineCloudTypeTwoPresenter extends BasePageListPresenter<ConfirmView> {

    @Override
    public void getData() {
        String keyword = (String) view.getRequestParams();
        int depot = SpUtils.getInt("Depot");

        requestPageListData(depot == 2 ? NetEngine.getService().getMineCloudUS("2",keyword,page)
                : NetEngine.getService().getMineCloud("2",keyword,page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.getStatus() == 1) {
                    ArrayList data = (ArrayList) res.getData();
                    // An empty page with a keyword gives the no_query toast and then onConfirm,
                    // and an empty page without one does nothing. A non-empty page calls onCancel.
                    if (data == null || data.size() == 0) {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.onConfirm();
                        }
                    } else {
                        view.onCancel();
                    }
                }
                return false;
            }
        });
    }



}
