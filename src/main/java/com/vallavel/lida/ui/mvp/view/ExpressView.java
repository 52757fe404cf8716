/*
 * Extends BaseActivity with callbacks for an ExpressDelivery, a message, and a pair of delivery
 * and express codes.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.tellelia.common.mvp.BaseActivity;

public interface ExpressView extends BaseActivity {
    void showExpress(ExpressDelivery expressDelivery);

    void showExpressMessage(String msg);

    void showExpressTrack(String deliveryCode, String expressCode);
}
