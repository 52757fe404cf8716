/*
 * Binds a BaseListView to BasePresenter with no methods of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.BaseListView;
import com.tellelia.common.mvp.BasePresenter;

public class StockPresenter extends BasePresenter<BaseListView> {
}
