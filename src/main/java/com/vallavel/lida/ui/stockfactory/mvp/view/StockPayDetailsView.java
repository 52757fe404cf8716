/*
 * View contract that receives PendingPaymentDetails with an int value, the share title and
 * description, and the status and message of a cancel request.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.vallavel.lida.ui.mvp.model.PendingPaymentDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface StockPayDetailsView extends BaseActivity {

    /**
     * The parameter named msg is an int, not text, so implementers must not treat it as a message
     * string.
     */
    void setData(PendingPaymentDetails data, int msg);
    void setOrderShare(String share_title, String share_desc);
    void setCancleResult(int status,String msg);
}
