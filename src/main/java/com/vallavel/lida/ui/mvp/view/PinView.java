/*
 * Adds no methods; its contract is the one inherited from BaseListView.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface PinView extends BaseListView {
}
