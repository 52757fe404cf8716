package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BannerEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the language screen; the choice is kept by the screen itself.
 */
public class LanguagePresenter extends BasePresenter<BannerEmptyView> {
}
