/*
 * Extends BaseActivity with a callback for ReturnDetails and an argument-free loaded signal.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.ReturnDetails;
import com.tellelia.common.mvp.BaseActivity;

public interface ReturnDetailsView extends BaseActivity {
    void showReturnDetails(ReturnDetails returnDetails);

    void onReturnLoaded();
}
