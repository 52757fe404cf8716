/*
 * Binds a TipView2 to BasePresenter without adding any behaviour of its own.
 */
package com.vallavel.lida.ui.mvp.presenter2;

import com.vallavel.lida.ui.mvp.view.TipView2;
import com.tellelia.common.mvp.BasePresenter;

public class NoopNhPresenter extends BasePresenter<TipView2> {
}
