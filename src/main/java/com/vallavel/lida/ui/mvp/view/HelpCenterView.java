/*
 * Marker interface adding nothing to what BaseListView requires.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface HelpCenterView extends BaseListView {
}
