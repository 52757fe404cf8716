package com.vallavel.lida.ui.mvp.presenter;

import com.vallavel.lida.ui.mvp.view.MarkerView;
import com.tellelia.common.mvp.BasePresenter;

/**
 * Binds the agent shipment search form; the search runs on the result screen.
 */
public class DaiLiSearchShipperPresenter extends BasePresenter<MarkerView> {
}
