/*
 * Extends BaseActivity with a callback for an OrderBackShipBean and an argument-free one.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.OrderBackShipBean;
import com.tellelia.common.mvp.BaseActivity;

public interface OrderBackShipView extends BaseActivity {
    void showOrderBackShip(OrderBackShipBean orderBackShipBean);
    void onOrderBackShip();
}
