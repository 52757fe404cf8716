package com.vallavel.lida.ui.mvp.view;

import com.tellelia.common.mvp.BaseListView;

/**
 * Paged list of agent shipments; the screen hands the six search fields as its params.
 */
public interface ShipperListView extends BaseListView {
}
