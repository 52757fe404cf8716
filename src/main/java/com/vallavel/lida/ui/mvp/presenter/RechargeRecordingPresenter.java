package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BannerView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the recharge record screen; its tabs load their own lists.
 */
public class RechargeRecordingPresenter extends BasePresenter<BannerView> {
}
