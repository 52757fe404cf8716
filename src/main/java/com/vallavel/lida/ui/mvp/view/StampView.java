/*
 * An empty BaseListView extension adding no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface StampView extends BaseListView {
}
