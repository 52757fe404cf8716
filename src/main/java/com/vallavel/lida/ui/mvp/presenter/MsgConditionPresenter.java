package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ScanView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the new-message dynamics screen; the screen makes no requests through it.
 */
public class MsgConditionPresenter extends BasePresenter<ScanView> {
}
