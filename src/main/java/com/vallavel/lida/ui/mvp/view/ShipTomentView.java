/*
 * View contract that shows DailiShipToment data and can hide loading; it extends BaseView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.DailiShipToment;
import com.tellelia.common.mvp.BaseView;

public interface ShipTomentView extends BaseView{

    void showShipToment(DailiShipToment dailiShipToment);

    void hideLoading();
}
