package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RegisterView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the wrong-question collection screen; the screen makes no requests through it.
 */
public class NeedErrorCollectionPresenter extends BasePresenter<RegisterView> {
}
