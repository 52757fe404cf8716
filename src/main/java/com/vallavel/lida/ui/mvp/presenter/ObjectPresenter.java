package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds BasePresenter to a plain Object view and adds no behaviour.
 */
public class ObjectPresenter extends BasePresenter<Object> {

}
