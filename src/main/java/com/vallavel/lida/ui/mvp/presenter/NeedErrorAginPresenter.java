package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LoginCodeView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the wrong-question retry screen; the screen makes no requests through it.
 */
public class NeedErrorAginPresenter extends BasePresenter<LoginCodeView> {
}
