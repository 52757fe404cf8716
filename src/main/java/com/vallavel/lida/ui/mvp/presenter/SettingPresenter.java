package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SplashView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<SplashView> {
}
