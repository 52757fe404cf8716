/*
 * View contract for deliveries: it shows DeliveryDetails and HasGoods, and receives a client list
 * together with an int source value.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.Client;
import com.vallavel.lida.ui.mvp.model.DeliveryDetails;
import com.vallavel.lida.ui.mvp.model.HasGoods;
import com.tellelia.common.mvp.BaseActivity;

import java.util.List;

public interface DeliveryView extends BaseActivity{
    void showDeliveryDetails(DeliveryDetails deliveryDetails);

    void showGoods(HasGoods hasGoods);

    void showClients(List<Client> clients,int source);
}
