/*
 * Loads the application records page by page: getData asks applyList for the current page and
 * passes no listener of its own.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockUpRecordView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

/**
 * 囤货申请记录
 */
public class StockUpRecordPresenter extends BasePageListPresenter<StockUpRecordView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().applyList(page));
    }
}
