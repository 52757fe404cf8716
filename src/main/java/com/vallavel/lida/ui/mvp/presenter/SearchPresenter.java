/*
 * Binds BasePresenter to SearchView4 and adds no members of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.SearchView4;
import com.tellelia.common.mvp.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchView4> {
}
