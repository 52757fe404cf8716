/*
 * An empty BaseListView extension with no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface TokenView extends BaseListView {
}
