/*
 * Binds StockMillOrderView to the base presenter and adds no requests or state of its own.
 */
package com.vallavel.lida.ui.stockfactory.mvp.presenter;

import com.vallavel.lida.ui.stockfactory.mvp.view.StockMillOrderView;
import com.tellelia.common.mvp.BasePresenter;

public class StockMillOrderPresenter extends BasePresenter<StockMillOrderView> {
}
