/*
 * Supplies one page of team data to a ListRefreshView. It takes a status and an id from the view's
 * parameter array and the page number from the paging base class, then toggles the view's loading
 * state depending on whether rows came back.
 */
package com.vallavel.lida.ui.mvp.presenter;

import android.text.TextUtils;

import com.vallavel.lida.ui.mvp.view.ListRefreshView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptDataListener;
import com.utils.NetEngine;

import java.util.ArrayList;

public class TeamDataListPresenter extends BasePageListPresenter<ListRefreshView> {

    @Override
    public void getData() {
        // The parameter array must be a String[] with at least two entries: index 0 is the status
        // and index 1 is the id.
        String[] params = (String[]) view.getParamArray();
        String status = params[0];
        String id = params[1];
        // With a null or empty id, no request is made and the view's state is left as it is.
        if (!TextUtils.isEmpty(id))
            requestNormalListData(
                NetEngine.getService().getTeamDataList(status, id, page),
                new OnAcceptDataListener() {
                    @Override
                    public boolean onAcceptData(Object o, String msg, int code) {
                        ArrayList datas = (ArrayList) o;
                        // A non-empty page shows loading; a null or empty page hides it.
                        if (datas != null && datas.size() > 0) {
                            view.showLoading();
                        } else {
                            view.hideLoading();
                        }
                        return false;
                    }
                },
                true);
    }
}
