/*
 * Binds an OrderView to BasePresenter and adds no behavior of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.OrderView;
import com.tellelia.common.mvp.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderView> {

}
