/*
 * Binds NotifyEmptyView to the base presenter and adds no behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.NotifyEmptyView;
import com.tellelia.common.mvp.BasePresenter;

public class OrderListPresenter extends BasePresenter<NotifyEmptyView> {

}
