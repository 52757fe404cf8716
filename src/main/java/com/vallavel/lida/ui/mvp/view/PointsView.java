/*
 * Marker interface adding nothing to the BaseListView contract.
 */
package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

public interface PointsView extends BaseListView {
}
