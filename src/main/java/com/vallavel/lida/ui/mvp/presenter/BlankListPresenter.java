/*
 * Paged list presenter for ScanEmptyView whose getData does nothing, so no page request is sent.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ScanEmptyView;
import com.tellelia.common.mvp.BasePageListPresenter;

public class BlankListPresenter extends BasePageListPresenter<ScanEmptyView> {

    @Override
    public void getData() {

    }


}
