/*
 * View contract through which a presenter reports an order's share title and description, a
 * failure with no detail, or a successful move carrying an EleOrderNewOrder.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.EleOrderNewOrder;
import com.tellelia.common.mvp.BaseActivity;

public interface StockMillTwoView extends BaseActivity {

    void setOrderShare(String share_title, String share_desc);
    /**
     * Carries no message or code, so the view cannot tell one failure cause from another.
     */
    void setOrderFailure();
    void setMoveSuccess(EleOrderNewOrder datas);

}
