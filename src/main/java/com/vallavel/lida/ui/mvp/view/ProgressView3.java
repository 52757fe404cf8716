/*
 * An empty BaseListView extension that adds no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface ProgressView3 extends BaseListView {
}
