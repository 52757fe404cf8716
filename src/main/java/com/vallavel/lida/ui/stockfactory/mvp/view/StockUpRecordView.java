/*
 * Marker contract that is a BaseListView with no extra callbacks, so list loading relies entirely
 * on the base interface.
 */
package com.vallavel.lida.ui.stockfactory.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StockUpRecordView extends BaseListView{


}
