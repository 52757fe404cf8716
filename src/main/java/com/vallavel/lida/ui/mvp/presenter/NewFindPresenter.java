package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchView4;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the find tab; its pages load their own lists.
 */
public class NewFindPresenter extends BasePresenter<SearchView4> {
}
