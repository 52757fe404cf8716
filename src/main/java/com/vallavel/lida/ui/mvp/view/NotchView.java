/*
 * An empty BaseListView extension that declares no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface NotchView extends BaseListView {
}
