/*
 * View contract with two callbacks that both deliver a NewDetails, so a presenter can route the
 * results of two different requests to separate handlers.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.NewDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface StockNewDetailsView extends BaseActivity {


    void getData(NewDetails detailsdata);

    void getDataBack(NewDetails details);
}
