/*
 * Extends BaseActivity with a ReturnDetails callback and an argument-free empty signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface ReturnView extends BaseActivity {
    void showReturnInfo(ReturnDetails returnInfo);

    void onReturnEmpty();
}
