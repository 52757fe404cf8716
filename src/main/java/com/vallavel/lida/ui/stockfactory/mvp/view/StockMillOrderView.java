/*
 * Marker contract that extends BaseActivity and declares nothing, so its implementer needs only
 * the base callbacks.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.mvp.BaseActivity;

public interface StockMillOrderView extends BaseActivity {


}
