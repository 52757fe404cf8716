package com.vallavel.lida.ui.mvp.view;

/**
 * The shipment search result screen: the view that ShipperListPresenter feeds.
 */
public interface DaiLiShipperSearchResultView extends ShipperListView {
}
