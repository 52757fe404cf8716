package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.base.BasePageListPresenter;

public class PlaceholderPresenter4 extends BasePageListPresenter<Object> {
    @Override
    public void getData() {

    }
}
