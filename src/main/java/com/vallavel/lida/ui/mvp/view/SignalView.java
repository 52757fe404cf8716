/*
 * An empty BaseListView extension; it declares no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface SignalView extends BaseListView {
}
