package com.tellelia.ui.adapter;

import android.view.View;

/**
 * A tap on a row of a list: its position, its item and the view tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data, View view);
}
