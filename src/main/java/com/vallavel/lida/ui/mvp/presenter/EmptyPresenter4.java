/*
 * Binds a RechargeView to BasePresenter and adds no requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.RechargeView;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter4 extends BasePresenter<RechargeView> {
}
