package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ListenerView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the agent goods-type screen; the screen makes no requests through it.
 */
public class DaiLiGetGoodsTypePresenter extends BasePresenter<ListenerView> {
}
