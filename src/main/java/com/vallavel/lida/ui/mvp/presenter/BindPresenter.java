/*
 * Declares a presenter for a DrawerEmptyView that adds nothing to BasePresenter.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.DrawerEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class BindPresenter extends BasePresenter<DrawerEmptyView> {
}
