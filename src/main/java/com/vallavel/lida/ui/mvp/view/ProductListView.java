/*
 * Adds a single no-argument onDataReady callback to the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ProductListView extends BaseListView {

  void onDataReady();
}
