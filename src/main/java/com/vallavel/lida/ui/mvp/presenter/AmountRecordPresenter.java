/*
 * Requests one page of amount records for a RefreshOnlyView. getData reads the filter from the
 * view on every call, so a refresh picks up changed filter values.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RefreshOnlyView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.inter.OnAcceptResListener;
import com.tellelia.common.inter.Res;
import com.utils.NetEngine;

import java.util.ArrayList;

public class AmountRecordPresenter extends BasePageListPresenter<RefreshOnlyView> {

    @Override
    public void getData() {
        // The array must hold at least four strings: start, end, type and a fourth value. Fewer
        // entries throw ArrayIndexOutOfBoundsException.
        String[] param = (String[]) view.getParamArray();
        String start_at = param[0];
        String end_at = param[1];
        String type = param[2];
        String no_use = param[3];
        requestPageListData(NetEngine.getService()
                .getAmountRayRecording(start_at, end_at, type, no_use, page)
                , new OnAcceptResListener() {
                    @Override
                    public boolean onResAccept(Res res) {
                        // Only the first page is checked; a null or empty list there ends the
                        // refresh.
                        if (page == 1) {
                            ArrayList recipes = (ArrayList) res.getData();
                            if (recipes == null || recipes.size() == 0) {
                                view.onRefreshDone();
                            }
                        }
                        return false;
                    }
                });
    }

}
