/*
 * Presenter bound to ContentEmptyView that adds no members to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ContentEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class ContentEmptyPresenter extends BasePresenter<ContentEmptyView> {

}
