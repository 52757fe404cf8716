/*
 * Loads points data for an IntegralView: getPoint is called with clasz, and the result is cast to
 * MineIntegra and shown. The Two and Three presenters do the same.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.model.MineIntegra;
import com.vallavel.lida.ui.mvp.view.IntegralView;
import com.tellelia.common.mvp.BasePresenter;
import com.utils.NetEngine;

public class MineIntegralPresenter  extends BasePresenter<IntegralView> {
    public void loadPoints(int clasz){
        requestPageNormalData(NetEngine.getService().getPoint(clasz), (data, msg, code) -> {
            view.showIntegral((MineIntegra) data);
            return false;
        });
    }
}
