/*
 * An empty extension of BaseListView; it adds no methods of its own.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface BlankView2 extends BaseListView {
}
