package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ContentEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the find tab bar; its pages load their own lists.
 */
public class FindTabsPresenter extends BasePresenter<ContentEmptyView> {
}
