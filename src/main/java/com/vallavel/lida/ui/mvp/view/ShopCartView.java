/*
 * Adds no methods, leaving only the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ShopCartView extends BaseListView {
}
