package com.vallavel.lida.ui.mvp.presenter;

import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.common.mvp.BaseView;

/**
 * Binds the flow activity screen and its fragment; neither makes requests through it.
 */
public class FlowPresenter extends BasePresenter<BaseView> {
}
