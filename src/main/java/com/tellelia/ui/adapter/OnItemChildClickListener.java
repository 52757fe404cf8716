package com.tellelia.ui.adapter;

import android.view.View;

/**
 * A tap on a view inside a row (a button of the row): the row's position, its item and the view.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(int position, Object data, View view);
}
