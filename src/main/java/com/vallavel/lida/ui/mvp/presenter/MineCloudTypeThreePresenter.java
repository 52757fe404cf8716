/*
 * Loads one page of the user's cloud records of type "3", optionally filtered by a keyword from
 * the view, with paging kept in BasePageListPresenter. A stored "Depot" of 2 selects
 * getMineCloudUS and any other value getMineCloud; both receive the same type, keyword and page.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.R;
import com.vallavel.lida.ui.mvp.view.ActionView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.tellelia.utils.SpUtils;
import com.tellelia.utils.ToastUtils;
import com.utils.NetEngine;

import java.util.ArrayList;

public class MineCloudTypeThreePresenter extends BasePageListPresenter<ActionView> {

    @Override
    public void getData() {
        String keyword = (String) view.getParamsObject();
        int depot = SpUtils.getInt("Depot");

        requestPageListData(depot == 2 ? NetEngine.getService().getMineCloudUS("3",keyword,page)
                : NetEngine.getService().getMineCloud("3",keyword,page), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A status other than 1 skips both the toast and the prompt calls, so the view
                // keeps its current prompt state.
                if (res.getStatus() == 1) {
                    ArrayList data = (ArrayList) res.getData();
                    // An empty page reaches the view only during a keyword search, as the no_query
                    // toast and then showPrompt. A non-empty page calls hidePrompt.
                    if (data == null || data.size() == 0) {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.show(view.getContext(), view.getContext().getString(R.string.no_query));
                            view.showPrompt();
                        }
                    } else {
                        view.hidePrompt();
                    }
                }
                return false;
            }
        });
    }



}
