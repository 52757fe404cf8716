/*
 * Declares no methods of its own beyond those BaseListView requires.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface EmptyMarkerView extends BaseListView {
}
