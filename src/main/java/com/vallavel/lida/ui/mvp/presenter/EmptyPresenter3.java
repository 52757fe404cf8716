/*
 * Binds an OrderListView to BasePresenter and adds no requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.OrderListView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter3 extends BasePresenter<OrderListView> {
}
