package com.vallavel.lida.ui.adapter;

import android.content.Context;

/**
 * Rows of the shipment search result; the back end answers with the same sales rows as the
 * shipment lists, so they are shown the same way.
 */
public class DaiLiShipperSearchAdapter extends DaiLiShipperAdapter {

    public DaiLiShipperSearchAdapter(Context context) {
        super(context);
    }
}
