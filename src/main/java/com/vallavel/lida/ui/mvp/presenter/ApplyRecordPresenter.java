/*
 * Loads the paged apply-record list: each getData call requests the current page from the service
 * and hands it to the base list handling.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ApplyRecordView;
import com.tellelia.common.mvp.BasePageListPresenter;
import com.utils.NetEngine;

public class ApplyRecordPresenter extends BasePageListPresenter<ApplyRecordView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getApplayRecord(page));
    }
}
