package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseView;

/**
 * Presenter type of the shopping order tab, which creates none.
 */
public class ShoppingOrderPresenter extends BasePresenter<BaseView> {
}
