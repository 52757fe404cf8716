package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

/**
 * The live broadcast introduction tab; RidingIntroductionPresenter asks nothing of it.
 */
public interface QuietJView extends BaseView {
}
