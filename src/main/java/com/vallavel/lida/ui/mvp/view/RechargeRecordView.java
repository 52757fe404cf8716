/*
 * Extends BaseActivity with one callback that receives a single RechargeRecordDetials object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.RechargeRecordDetials;
import com.tellelia.common.mvp.BaseActivity;

public interface RechargeRecordView extends BaseActivity {
    void showRechargeRecord(RechargeRecordDetials rechargeRecordDetials);
}
