package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.HistoryEmptyView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the hyperlink screen; the screen makes no requests through it.
 */
public class HyperLinkPresenter extends BasePresenter<HistoryEmptyView> {
}
