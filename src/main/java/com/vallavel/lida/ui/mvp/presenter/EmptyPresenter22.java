/*
 * Binds a GoodsDetailView2 to BasePresenter and adds no requests of its own.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.GoodsDetailView2;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyPresenter22 extends BasePresenter<GoodsDetailView2> {
}
