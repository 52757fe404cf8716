package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TrainColumBaseView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the big-boss column tab; the tab makes no requests through it.
 */
public class TrainColumPresenter extends BasePresenter<TrainColumBaseView> {
}
