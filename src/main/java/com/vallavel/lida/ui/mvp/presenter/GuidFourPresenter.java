package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the fourth guide page; the page shows nothing from a presenter.
 */
public class GuidFourPresenter extends BasePresenter<SearchEmptyView> {
}
