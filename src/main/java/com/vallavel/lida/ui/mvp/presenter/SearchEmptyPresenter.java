/*
 * Presenter bound to SearchEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class SearchEmptyPresenter extends BasePresenter<SearchEmptyView> {

}
