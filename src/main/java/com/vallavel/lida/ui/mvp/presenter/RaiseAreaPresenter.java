package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.PlainJView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the raise-area selection screen; the screen makes no requests through it.
 */
public class RaiseAreaPresenter extends BasePresenter<PlainJView> {
}
