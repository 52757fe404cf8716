package com.vallavel.lida.ui.adapter;

import android.content.Context;

/**
 * Rows of the points detail screen: the same point entries (message, change, time) as
 * MyIntegralAdapter shows.
 */
public class IntegralDetialsAdapter extends MyIntegralAdapter {

    public IntegralDetialsAdapter(Context context) {
        super(context);
    }
}
