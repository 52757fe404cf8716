/*
 * Extends BaseActivity with callbacks taking DeliveryDetails, an ExpressDelivery, a Client list,
 * and an argument-free empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.ExpressDelivery;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface DeliveryView2 extends BaseActivity {
    void showDeliveryDetails(DeliveryDetails details);

    void showDeliveryExpress(ExpressDelivery express);

    /**
     * Typed as List, so any List implementation may be passed.
     */
    void showClients(List<Client> clientList);

    void onDeliveryEmpty();
}
