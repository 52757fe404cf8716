/*
 * Loads points data for an IntegralView: getPoint is called with s, and the result is cast to
 * MineIntegra and shown. MineIntegralPresenter does the same.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.vallavel.lida.ui.mvp.view.IntegralView;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class MineIntegralPresenterTwo  extends BasePresenter<IntegralView> {
    public void loadPointsTwo(int s){
        requestPageNormalData(NetEngine.getService().getPoint(s), (data, msg, code) -> {
            view.showIntegral((MineIntegra) data);
            return false;
        });
    }
}
