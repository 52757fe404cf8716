package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BareJView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the raise-pay screen; the screen makes no requests through it.
 */
public class RaisePayPresenter extends BasePresenter<BareJView> {
}
