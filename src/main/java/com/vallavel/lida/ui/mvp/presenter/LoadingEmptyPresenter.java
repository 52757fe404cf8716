/*
 * Presenter bound to LoadingEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.LoadingEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class LoadingEmptyPresenter extends BasePresenter<LoadingEmptyView> {

}
