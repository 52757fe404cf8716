package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseView;

/**
 * Binds BasePresenter to any view and adds no behaviour.
 */
public class ObjectPresenter extends BasePresenter<BaseView> {

}
