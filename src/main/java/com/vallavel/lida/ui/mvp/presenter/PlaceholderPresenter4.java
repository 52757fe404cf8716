/*
 * Provides a paged-list presenter for a plain BaseView whose getData is empty, so it requests
 * nothing.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePageListPresenter;
import com.tellelia.common.mvp.BaseView;

public class PlaceholderPresenter4 extends BasePageListPresenter<BaseView> {
    @Override
    public void getData() {

    }
}
