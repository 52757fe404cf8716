package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the first three guide pages; they show nothing from a presenter.
 */
public class GuidePresenter extends BasePresenter<SearchEmptyView> {
}
