/*
 * Binds the shared BasePresenter to TrainColumBaseView, adding no requests.
 */
package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.TrainColumBaseView;
import com.tellelia.common.mvp.BasePresenter;

public class TrainColumBasePresenter extends BasePresenter<TrainColumBaseView> {
}
