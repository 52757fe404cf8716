package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PhotoEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Detail of one purse top-up record.
 */
public class TopUpRecordDetailPresenter extends BasePresenter<PhotoEmptyView> {

    /**
     * The purse top-up log (User/ElePackage/recharge_log) has no detail endpoint and PhotoEmptyView
     * takes no data, so there is nothing to request for recordId.
     */
    public void loadRecordDetail(String recordId) {
    }
}
