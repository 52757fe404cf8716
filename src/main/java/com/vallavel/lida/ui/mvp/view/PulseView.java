/*
 * Declares no methods; implementers meet only the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface PulseView extends BaseListView {
}
