package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.ItemView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the agent send-goods screen; the screen makes no requests through it.
 */
public class DaiLiSendGoodsPresenter extends BasePresenter<ItemView> {
}
